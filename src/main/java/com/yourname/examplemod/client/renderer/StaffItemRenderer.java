/*
 * Renders the staff item in code. It draws the separately loaded item/staff_model and then, if the
 * stack's SavedBlock tag names a registered block other than air, draws that block's default state
 * at a quarter size at the staff's tip. Nothing is drawn when the model lookup returns the same
 * model as the manager's m_119409_.
 */
package com.yourname.examplemod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.yourname.examplemod.ExampleMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

public class StaffItemRenderer extends BlockEntityWithoutLevelRenderer {
    public StaffItemRenderer(BlockEntityRenderDispatcher rd, EntityModelSet ms) { super(rd, ms); }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        BakedModel staffModel = mc.m_91304_().getModel(new ResourceLocation(ExampleMod.MOD_ID, "item/staff_model"));

        if (staffModel == mc.m_91304_().m_119409_()) return;

        // This outer push is matched by the pop at the end. The 0.5 shift moves the staff model
        // into position before it is drawn.
        poseStack.m_85836_();
        poseStack.m_252880_(0.5f, 0.5f, 0.5f);

        mc.m_91291_().m_115143_(stack, context, false, poseStack, buffer, light, overlay, staffModel);

        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("SavedBlock")) {
            // A name that is not in the block registry leaves b unusable, and the check below
            // skips it.
            Block b = ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(tag.m_128461_("SavedBlock")));

            // IF IT IS AIR, IT WILL NOT RENDER
            if (b != null && b != Blocks.f_50016_) {
                poseStack.m_85836_();

                // Place the saved block at the staff's tip
                poseStack.m_252880_(0.0f, 0.64f, -0.03f);
                poseStack.m_85841_(0.25f, 0.25f, 0.25f);
                poseStack.m_252880_(-0.5f, -0.5f, -0.5f);

                mc.m_91289_().renderSingleBlock(b.m_49966_(), poseStack, buffer, light, overlay, ModelData.EMPTY, RenderType.m_110466_());

                // The inner pop must come before the outer one so the stack stays balanced for the
                // caller.
                poseStack.m_85849_();
            }
        }

        poseStack.m_85849_();
    }
}
