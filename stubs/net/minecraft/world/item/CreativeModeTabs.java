// Stand-in for the host (Minecraft 1.20.1): the creative tab keys the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /**
     * A plain location here; the game keys tabs by ResourceKey.
     */
    public static final ResourceLocation f_256968_ = new ResourceLocation("ingredients");
}
