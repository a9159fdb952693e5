// Stand-in for the host (Minecraft 1.20.1): a block's one state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block m_60734_) {
    /**
     * Only the one air block counts here; the game also treats cave air and void air as air.
     */
    public boolean m_60795_() { return m_60734_ == Blocks.f_50016_; }
    public float m_60800_(Level level, BlockPos pos) { return m_60734_.strength; }

    @Override public String toString() { return m_60734_.toString(); }
}
