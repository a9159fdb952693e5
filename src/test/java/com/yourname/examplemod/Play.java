package com.yourname.examplemod;

import example.Game;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts games through the example's own actions, as a player would play them. */
final class Play {
    static Game game() {
        try {
            return new Game();
        } catch (Exception e) {
            // Wrapped so tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A new game whose staff is bound, by sneak-use, to the block put under the player; the player still looks down. */
    static Game bound(String id) {
        Game g = game();
        // The block sits right under the player's feet, so looking straight down hits it.
        g.block(0, 63, 0, id);
        g.look(0, 90);
        g.sneakUse();
        // Cleared so tests see only their own messages and sounds.
        g.player.actionBar.clear();
        g.level.sounds.clear();
        return g;
    }

    /**
     * Null when the staff has no tag, as for one never bound.
     */
    static CompoundTag tag(Game g) { return g.player.m_21205_().m_41783_(); }
    static Block block(String id) { return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)); }
    static Block at(Game g, int x, int y, int z) { return g.level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    static List<Entity> entities(Game g, String type) { return g.level.entities.values().stream().filter(e -> e.type.id.equals(type)).toList(); }
}
