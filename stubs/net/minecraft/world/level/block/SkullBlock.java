// Stand-in for the host (Minecraft 1.20.1): a mob head or skull standing on the floor.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SkullBlock extends Block {
    public SkullBlock(BlockBehaviour.Properties properties) { super(properties); }
}
