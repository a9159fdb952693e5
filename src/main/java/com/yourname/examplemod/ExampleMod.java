/*
 * Client-independent entry point of the mod. Its constructor attaches the block, item and sound
 * deferred registers to the mod event bus, adds the creative tab listener and registers network
 * messages, all bracketed by two fatal-level log lines.
 */
package com.yourname.examplemod;

import com.yourname.examplemod.init.ItemInit;
import com.yourname.examplemod.init.ModBlocks;
import com.yourname.examplemod.init.SoundInit;
import com.yourname.examplemod.network.ModMessages;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(ExampleMod.MOD_ID)
public class ExampleMod {
    public static final String MOD_ID = "examplemod";
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Runs once when Forge loads the mod; registers deferred registers, the creative tab listener
     * and network messages.
     */
    public ExampleMod() {
        LOGGER.fatal("!!! [SEVERE MOD LOG] INITIALIZING MOD EXAMPLEMOD !!!");

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModBlocks.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        SoundInit.SOUND_EVENTS.register(modEventBus);

        // addCreative later calls get() on registry entries, which only resolve after the
        // registers attached above have run.
        modEventBus.addListener(this::addCreative);

        ModMessages.register();

        LOGGER.fatal("!!! [SEVERE MOD LOG] MOD INITIALIZATION COMPLETE !!!");
    }

    /**
     * Runs for every tab being built, but adds the staff item and the GAME_ICON block only when
     * the tab key matches this one constant, so both appear in that single tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            LOGGER.fatal("!!! [SEVERE MOD LOG] ADDING ITEMS TO CREATIVE TAB !!!");
            event.m_246326_(ItemInit.MAGIC_STAFF.get());
            event.m_246326_(ModBlocks.GAME_ICON.get());
        }
    }
}
