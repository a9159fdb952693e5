// Stand-in for the host (Minecraft 1.20.1): the game's items the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42736_ = ForgeRegistries.ITEMS.getValue(new ResourceLocation("splash_potion"));
}
