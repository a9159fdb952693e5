// Stand-in for the host (Minecraft 1.20.1): a block hit through a face, or a miss at the ray's end.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction face;

    public BlockHitResult(Type type, BlockPos pos, Direction face) { super(type); this.pos = pos; this.face = face; }

    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return face; }
}
