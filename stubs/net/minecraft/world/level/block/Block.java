// Stand-in for the host (Minecraft 1.20.1): a block with one state, its strength, and its English name made from its id.
package net.minecraft.world.level.block;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block implements ItemLike {
    public final float strength;
    private final BlockState state = new BlockState(this);

    public Block(BlockBehaviour.Properties properties) { strength = properties.strength; }

    public BlockState m_49966_() { return state; }
    public Item m_5456_() { return ForgeRegistries.ITEMS.getValue(ForgeRegistries.BLOCKS.getKey(this)); }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, Direction face, LivingEntity igniter) {}

    /**
     * Gives literal English text, whereas the game's block gives a translatable name.
     */
    public Component m_49954_() {
        String path = ForgeRegistries.BLOCKS.getKey(this).getPath();
        return Component.m_237113_(Arrays.stream(path.split("_")).map(w -> Character.toUpperCase(w.charAt(0)) + w.substring(1)).collect(Collectors.joining(" ")));
    }

    /** Drops the stack as an item entity at the centre of the block. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // The drop is spawned at the exact centre with no motion, and empty stacks are not
        // skipped; the game scatters drops and skips empty ones.
        Entity drop = new Entity(new EntityType<>("minecraft:item", 0.25F, 0.25F), level) {
            @Override public String toString() { return super.toString() + " " + stack; }
        };
        drop.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
        level.m_7967_(drop);
    }

    @Override public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
