// Stand-in for the host (Minecraft 1.20.1): a block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos m_274446_(Vec3 v) { return new BlockPos((int) Math.floor(v.f_82479_), (int) Math.floor(v.f_82480_), (int) Math.floor(v.f_82481_)); }

    public BlockPos m_7918_(int x, int y, int z) { return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.x, d.y, d.z); }

    /**
     * Unlike the game, the corners are not ordered first, so any axis where a exceeds b yields
     * nothing.
     */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = a.m_123341_; x <= b.m_123341_; x++)
            for (int y = a.m_123342_; y <= b.m_123342_; y++)
                for (int z = a.m_123343_; z <= b.m_123343_; z++) all.add(new BlockPos(x, y, z));
        return all;
    }

    @Override public String toString() { return "BlockPos{x=" + m_123341_ + ", y=" + m_123342_ + ", z=" + m_123343_ + "}"; }
}
