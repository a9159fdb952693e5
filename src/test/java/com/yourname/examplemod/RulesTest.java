/*
 * Covers the block-family table in BlockVariants and the cases where the staff must do nothing:
 * not sneaking, nothing bound, or no staff in hand.
 */
package com.yourname.examplemod;

import static com.yourname.examplemod.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.yourname.examplemod.item.BlockVariants;
import com.yourname.examplemod.network.ModMessages;
import com.yourname.examplemod.network.ServerboundStaffCyclePacket;
import com.yourname.examplemod.network.ServerboundStaffPlacementPacket;

import example.Game;

import java.util.List;

import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class RulesTest {
    @Test
    void familiesGroupWoodNetherWoodBambooAndStone() {
        game();
        List<Block> oak = BlockVariants.getFamily(block("minecraft:oak_planks"));
        // The oak family has 13 blocks with the log first, and every member maps to the same list
        // object, so assertSame holds across lookups, while dark oak gets a separate list.
        assertEquals(13, oak.size());
        assertSame(block("minecraft:oak_log"), oak.get(0));
        assertSame(oak, BlockVariants.getFamily(block("minecraft:stripped_oak_wood")));
        assertNotSame(oak, BlockVariants.getFamily(block("minecraft:dark_oak_planks")));
        assertSame(block("minecraft:crimson_stem"), BlockVariants.getFamily(block("minecraft:crimson_button")).get(0));
        // Bamboo and stone families are found from members other than their first, here a mosaic
        // and a mossy brick wall.
        assertEquals(14, BlockVariants.getFamily(block("minecraft:bamboo_mosaic")).size());
        assertTrue(BlockVariants.getFamily(block("minecraft:mossy_stone_brick_wall")).contains(block("minecraft:cobblestone")));
        // A block in no family gives null, not an empty list.
        assertNull(BlockVariants.getFamily(block("minecraft:dirt")));
    }

    @Test
    void notSneakingNothingBoundOrNoStaffDoesNothing() {
        Game g = game();
        g.block(0, 63, 0, "minecraft:stone");
        g.look(0, 90);
        // A plain use without sneaking binds nothing, so SavedBlock stays unset, the stone is not
        // taken and nothing is placed above it.
        g.use(6);
        assertEquals("", tag(g).m_128461_("SavedBlock"));
        assertSame(block("minecraft:stone"), at(g, 0, 63, 0));
        assertSame(block("minecraft:air"), at(g, 0, 64, 0));
        // With nothing bound the key shows no message.
        g.key();
        assertTrue(g.player.actionBar.isEmpty());

        // With dirt in hand the packets still reach the server, but finding no staff they change
        // nothing and show nothing.
        g.hold("minecraft:dirt");
        ModMessages.sendToServer(new ServerboundStaffCyclePacket());
        ModMessages.sendToServer(new ServerboundStaffPlacementPacket());
        assertTrue(g.player.actionBar.isEmpty());
    }
}
