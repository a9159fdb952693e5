// Stand-in for the host (Minecraft 1.20.1): a render type, known by name.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType TRANSLUCENT = new RenderType("translucent"), LIGHTNING = new RenderType("lightning");

    public static RenderType m_110466_() { return TRANSLUCENT; }
    public static RenderType m_110502_() { return LIGHTNING; }
}
