// Stand-in for the host (Minecraft 1.20.1): block properties.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public static class Properties {
        /**
         * A single strength stands for both break time and blast resistance, which the game keeps
         * apart.
         */
        public float strength;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60955_() { return this; }
        public Properties m_60978_(float strength) { this.strength = strength; return this; }
    }
}
