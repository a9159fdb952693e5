/*
 * Declares the mod's block registry and one block, game_icon, added through a helper that logs
 * each name at fatal level before handing its supplier to the deferred register. The game_icon
 * block overrides m_6807_ to log the position it is given, then passes the call on to the parent
 * class.
 */
package com.yourname.examplemod.init;

import com.yourname.examplemod.ExampleMod;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * Must stay above GAME_ICON because static fields initialize top to bottom, and registerBlock
     * would otherwise read a null BLOCKS.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ExampleMod.MOD_ID);

    // --- HELPER: Logs when registering ---
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        // The supplier is only stored here, so the block object is built later, when the deferred
        // register fires.
        ExampleMod.LOGGER.fatal("!!! [SEVERE BLOCK LOG] ATTEMPTING TO REGISTER BLOCK: " + name + " !!!");
        return BLOCKS.register(name, block);
    }

    public static final RegistryObject<Block> GAME_ICON = ModBlocks.registerBlock("game_icon",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60978_(2.0F)
                    .m_60955_()) {

                @Override
                public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
                    // LOG THE EXACT POSITION WHERE IT WAS PLACED
                    ExampleMod.LOGGER.fatal("!!! [SEVERE BLOCK LOG] GAME_ICON PLACED AT: " + pos + " !!!");
                    // Calling the parent after logging keeps the standard handling for this call.
                    super.m_6807_(state, level, pos, oldState, isMoving);
                }
            });
}
