// Stand-in for the host (Minecraft 1.20.1): an item that places its block against the face clicked.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }

    @Override public InteractionResult m_6225_(UseOnContext context) {
        // Always places and succeeds without shrinking the stack, unlike the game.
        context.m_43725_().m_46597_(context.m_8083_().m_121945_(context.hit().m_82434_()), block.m_49966_());
        return InteractionResult.SUCCESS;
    }
}
