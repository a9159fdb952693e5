/*
 * Checks what loading the mod leaves behind: the block, item and sound entries, both packets on
 * the channel, the single key mapping, the extra staff model, what goes into creative tabs, and
 * the log line written when the game icon block is placed. Each test starts a new Game through
 * Play.game, which loads the mod.
 */
package com.yourname.examplemod;

import static com.yourname.examplemod.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.yourname.examplemod.client.ClientEvents;
import com.yourname.examplemod.init.ItemInit;
import com.yourname.examplemod.init.ModBlocks;
import com.yourname.examplemod.item.StaffItem;
import com.yourname.examplemod.network.ModMessages;
import com.yourname.examplemod.network.ServerboundStaffCyclePacket;
import com.yourname.examplemod.network.ServerboundStaffPlacementPacket;

import example.Game;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void loadRegistersContentPacketsKeyAndModel() {
        Game g = game();
        // The block looked up by id must be the very object ModBlocks holds, not just an equal
        // one.
        assertSame(ModBlocks.GAME_ICON.get(), block("examplemod:game_icon"));
        Item staff = ForgeRegistries.ITEMS.getValue(new ResourceLocation("examplemod:magic_staff"));
        assertInstanceOf(StaffItem.class, staff);
        assertEquals(1, staff.getMaxStackSize());
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("examplemod:game_icon")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("examplemod:use")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("examplemod:letgo")));
        // These pass only if ModMessages.register has run, since INSTANCE is null before that.
        assertDoesNotThrow(() -> ModMessages.sendToServer(new ServerboundStaffCyclePacket()));
        assertDoesNotThrow(() -> ModMessages.sendToServer(new ServerboundStaffPlacementPacket()));
        // List equality means the cycle key is registered and no other mapping is.
        assertEquals(List.of(ClientEvents.CYCLE_KEY), g.mc.keyMappings);
        // The model manager's additional set must hold the staff model location that the client
        // model event registers.
        assertTrue(g.mc.m_91304_().additional.contains(new ResourceLocation("examplemod:item/staff_model")));
    }

    @Test
    void staffAndIconGoIntoIngredientsTabOnly() {
        game();
        // Every tab that received items is checked: the tab f_256968_ must hold the staff then the
        // icon, in that order, and any other tab must hold nothing.
        FMLJavaModLoadingContext.get().tabs.forEach((tab, items) -> assertEquals(
                tab == CreativeModeTabs.f_256968_ ? List.of(ItemInit.MAGIC_STAFF.get(), ItemInit.GAME_ICON.get()) : List.of(), items));
    }

    @Test
    void placingGameIconLogsItsPosition() {
        List<String> logged = new ArrayList<>();
        // Collects each formatted log message. The logger is cast to the log4j core Logger because
        // addAppender is not on the API interface, and the appender is started first because log4j
        // will not append to an appender that has not been started.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override public void append(LogEvent event) { logged.add(event.getMessage().getFormattedMessage()); }
        };
        appender.start();
        ((Logger) ExampleMod.LOGGER).addAppender(appender);
        // The finally removes the appender so later tests do not keep adding to this list.
        try {
            Game g = game();
            g.hold("examplemod:game_icon");
            // From an eye about 1.62 above y 64, a 30 degree downward look meets the ground top at
            // z ≈ 0.5 + 1.62 / tan 30 ≈ 3.3, so block (0, 63, 3) is hit and the icon goes on its
            // top face at (0, 64, 3).
            g.look(0, 30);
            g.use(1);
            assertSame(ModBlocks.GAME_ICON.get(), at(g, 0, 64, 3));
            // The whole message is matched, coordinates included in BlockPos's own text form, so
            // any change to the log text breaks this; logged::toString prints what was captured
            // when it fails.
            assertTrue(logged.contains("!!! [SEVERE BLOCK LOG] GAME_ICON PLACED AT: BlockPos{x=0, y=64, z=3} !!!"), logged::toString);
        } finally {
            ((Logger) ExampleMod.LOGGER).removeAppender(appender);
        }
    }
}
