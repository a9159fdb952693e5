package com.yourname.examplemod.init;

import com.yourname.examplemod.ExampleMod;
import com.yourname.examplemod.item.StaffItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * GAME_ICON calls ModBlocks.GAME_ICON.get() inside its supplier, so it works only because Forge
 * registers blocks before items; calling get() outside the lambda would fail at class load.
 */
public class ItemInit {
    /**
     * Like the block and sound registers, these entries only exist after this register is attached
     * to the mod event bus and the item registry event has fired.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ExampleMod.MOD_ID);

    // StaffItem sets the stack size to 1 itself.
    public static final RegistryObject<Item> MAGIC_STAFF = ITEMS.register("magic_staff", () -> new StaffItem(new Item.Properties()));

    // The game icon block's item, so it can sit in the creative tab and be placed.
    public static final RegistryObject<Item> GAME_ICON = ITEMS.register("game_icon",
            () -> new BlockItem(ModBlocks.GAME_ICON.get(), new Item.Properties()));
}
