// Stand-in for the host (Forge 47): the registries the mod uses.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>(Blocks::create, "air");
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>(path -> new Item(new Item.Properties()), "air");
    /**
     * This registry holds no vanilla sounds, unlike Forge's, so their ids give null.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>(null, null);
}
