/*
 * Client-side behaviour for the staff item, driven by Forge events. A key press sends one of two
 * server packets, chosen from the held staff's SavedBlock tag. A per-tick check starts a looping
 * use sound when isUsingStaff turns true and stops it when it turns false. A render hook draws an
 * animated three-stripe beam from beside the player to the block hit by a 25-unit ray from the
 * camera. The static fields carry sound and use state from one tick to the next.
 */
package com.yourname.examplemod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.yourname.examplemod.ExampleMod;
import com.yourname.examplemod.init.SoundInit;
import com.yourname.examplemod.item.StaffItem;
import com.yourname.examplemod.network.ModMessages;
import com.yourname.examplemod.network.ServerboundStaffCyclePacket;
import com.yourname.examplemod.network.ServerboundStaffPlacementPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = ExampleMod.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {

    // Switch Placement Key
    public static final KeyMapping CYCLE_KEY = new KeyMapping(
            "key.examplemod.switch_placement",
            GLFW.GLFW_KEY_M,
            "key.categories.misc"
    );

    /**
     * The looping sound started in onClientTick, kept so the stop branch can stop exactly that
     * instance; null while none is playing.
     */
    private static SimpleSoundInstance useSoundInstance = null;
    /**
     * Previous tick's isUsingStaff, so sound start and stop run only on a change of state.
     */
    private static boolean wasUsingStaff = false;

    /**
     * Consecutive ticks of use; reset to 0 on release.
     */
    private static int staffHeldTicks = 0;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // A while rather than an if, so several queued presses each send their own packet.
        while (CYCLE_KEY.m_90859_()) {
            sendCyclePacket(mc);
        }
    }

    /**
     * Chooses the packet from the SavedBlock string. "minecraft:command_block" contains
     * "command_block" and sends the cycle packet; "minecraft:stone" sends the placement packet; a
     * missing tag or empty string sends nothing.
     */
    private static void sendCyclePacket(Minecraft mc) {
        ItemStack held = mc.f_91074_.m_21205_();
        if (!(held.m_41720_() instanceof StaffItem)) return;

        CompoundTag tag = held.m_41783_();
        String saved = tag != null ? tag.m_128461_("SavedBlock") : "";

        if (saved.contains("command_block")) {
            ModMessages.sendToServer(new ServerboundStaffCyclePacket());
        } else if (!saved.isEmpty()) {
            ModMessages.sendToServer(new ServerboundStaffPlacementPacket());
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so state changes once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        boolean isUsingStaff = mc.f_91074_.m_6117_() &&
                mc.f_91074_.m_21120_(mc.f_91074_.m_7655_()).m_41720_() instanceof StaffItem;

        // Start loop on the very first tick of holding the staff
        if (isUsingStaff && !wasUsingStaff) {
            // Volume 0.5, pitch 1.0.
            useSoundInstance = new SimpleSoundInstance(
                    SoundInit.USE.get().m_11660_(),
                    SoundSource.PLAYERS,
                    0.5f, 1.0f,
                    mc.f_91074_.m_217043_(),
                    true, // Looping
                    0,
                    SoundInstance.Attenuation.LINEAR,
                    mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                    false
            );
            mc.m_91106_().m_120367_(useSoundInstance);
        }

        // Stop loop when release
        else if (!isUsingStaff && wasUsingStaff) {
            // Guards a release with no stored sound instance.
            if (useSoundInstance != null) {
                mc.m_91106_().m_120399_(useSoundInstance);
                useSoundInstance = null;
            }
            staffHeldTicks = 0;
        }

        if (isUsingStaff) {
            staffHeldTicks++;
        }

        // Saved last so the next tick compares against this tick's value.
        wasUsingStaff = isUsingStaff;
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires for several stages; the beam is drawn only once per frame, at this one.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !mc.f_91074_.m_6117_()) return;

        ItemStack held = mc.f_91074_.m_21120_(mc.f_91074_.m_7655_());
        if (!(held.m_41720_() instanceof StaffItem)) return;

        CompoundTag tag = held.m_41783_();
        // Without a SavedBlock key there is no beam.
        if (tag == null || !tag.m_128441_("SavedBlock")) return;

        Vec3 camPos = mc.f_91063_.m_109153_().m_90583_();
        Vec3 lookDir = Vec3.m_82498_(mc.f_91074_.m_146909_(), mc.f_91074_.m_146908_());
        Vec3 rayEnd = camPos.m_82549_(lookDir.m_82490_(25.0));
        // The ray runs from camPos to rayEnd, 25 units along lookDir. It tests visual block shapes
        // and ignores fluids.
        BlockHitResult hr = mc.f_91073_.m_45547_(new ClipContext(camPos, rayEnd, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, mc.f_91074_));

        Vec3 worldTarget = Vec3.m_82512_(hr.m_82425_());
        Vec3 worldUp = new Vec3(0, 1, 0);
        // right and up are built from cross products with lookDir and worldUp, giving a basis that
        // offsets the beam origin 0.35 right, 0.3 forward and 0.15 up.
        Vec3 right = lookDir.m_82537_(worldUp).m_82541_();
        Vec3 up = right.m_82537_(lookDir).m_82541_();
        Vec3 worldOrigin = mc.f_91074_.m_146892_().m_82549_(right.m_82490_(0.35)).m_82549_(lookDir.m_82490_(0.3)).m_82549_(up.m_82490_(0.15));

        PoseStack poseStack = event.getPoseStack();
        Matrix4f mat = poseStack.m_85850_().m_252922_();

        // Both endpoints are made relative to camPos, because the beam vertices are given in
        // camera-relative coordinates.
        float ox = (float) (worldOrigin.f_82479_ - camPos.f_82479_);
        float oy = (float) (worldOrigin.f_82480_ - camPos.f_82480_);
        float oz = (float) (worldOrigin.f_82481_ - camPos.f_82481_);
        float tx = (float) (worldTarget.f_82479_ - camPos.f_82479_);
        float ty = (float) (worldTarget.f_82480_ - camPos.f_82480_);
        float tz = (float) (worldTarget.f_82481_ - camPos.f_82481_);

        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        VertexConsumer builder = buffers.m_6299_(RenderType.m_110502_());

        // Time moves by 0.8 per tick; the three stripes are offset by a third of a cycle within the
        // 0..1 phase.
        double time = (mc.f_91073_.m_46467_() + (double) event.getPartialTick()) * 0.8;
        for (int i = 0; i < 3; i++) {
            drawBeamStripe(builder, mat, ox, oy, oz, tx, ty, tz, (float) ((time + i / 3.0) % 1.0));
        }
        // Flushes the buffered quads for this render type so the beam is drawn now.
        buffers.m_109912_(RenderType.m_110502_());
    }

    /**
     * The side vector is the cross product of the beam direction and the direction to the beam
     * midpoint. Since coordinates are camera-relative, that keeps each quad facing the viewer,
     * 0.08 wide (w on each side). Nothing is drawn when the beam is shorter than 0.001 or points
     * along the view line.
     */
    private static void drawBeamStripe(VertexConsumer b, Matrix4f mat, float ox, float oy, float oz, float tx, float ty, float tz, float anim) {
        float w = 0.04f;
        float bdx = tx - ox, bdy = ty - oy, bdz = tz - oz;
        float blen = (float) Math.sqrt(bdx * bdx + bdy * bdy + bdz * bdz);
        if (blen < 0.001f) return;
        bdx /= blen; bdy /= blen; bdz /= blen;
        float mx = (ox + tx) * 0.5f, my = (oy + ty) * 0.5f, mz = (oz + tz) * 0.5f;
        float clen = (float) Math.sqrt(mx * mx + my * my + mz * mz);
        float cx = mx / clen, cy = my / clen, cz = mz / clen;
        float px = bdy * cz - bdz * cy;
        float py = bdz * cx - bdx * cz;
        float pz = bdx * cy - bdy * cx;
        float plen = (float) Math.sqrt(px * px + py * py + pz * pz);
        if (plen < 0.001f) return;
        px = (px / plen) * w; py = (py / plen) * w; pz = (pz / plen) * w;

        // The beam is split into 40 slots, and a dash is drawn where (i + (int)(anim*15)) % 4 ==
        // 0, giving 10 dashes. Example: anim 0.4 gives offset 6, so i = 2, 6, ..., 38. Each dash
        // spans 0.8 of a slot.
        for (int i = 0; i < 40; i++) {
            if ((i + (int)(anim * 15)) % 4 == 0) {
                float s = i / 40.0f;
                float e = (i + 0.8f) / 40.0f;
                float x1 = ox + (tx - ox) * s, y1 = oy + (ty - oy) * s, z1 = oz + (tz - oz) * s;
                float x2 = ox + (tx - ox) * e, y2 = oy + (ty - oy) * e, z2 = oz + (tz - oz) * e;
                // Four opaque white vertices, near-left, far-left, far-right, near-right, form one
                // quad.
                b.m_252986_(mat, x1 - px, y1 - py, z1 - pz).m_6122_(255, 255, 255, 255).m_5752_();
                b.m_252986_(mat, x2 - px, y2 - py, z2 - pz).m_6122_(255, 255, 255, 255).m_5752_();
                b.m_252986_(mat, x2 + px, y2 + py, z2 + pz).m_6122_(255, 255, 255, 255).m_5752_();
                b.m_252986_(mat, x1 + px, y1 + py, z1 + pz).m_6122_(255, 255, 255, 255).m_5752_();
            }
        }
    }
}
