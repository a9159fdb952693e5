/*
 * Drives the client side of the staff: the cycle key, the looping use sound, the beam drawn toward
 * the block looked at, and the staff's custom item renderer. Most games come from Play.bound, so
 * the staff is already bound to the block that was under the player, and the messages and level
 * sounds from binding are cleared.
 */
package com.yourname.examplemod;

import static com.yourname.examplemod.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.yourname.examplemod.init.SoundInit;

import example.Game;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class StaffClientTest {
    @Test
    void keySendsTheCyclePacketForACommandBlockAndNothingWhenUnbound() {
        Game g = bound("minecraft:command_block");
        g.key();
        // After one press the power index is 1 and the action bar names that power.
        assertEquals(1, tag(g).m_128451_("PowerIndex"));
        assertEquals(List.of("§dPower: §ffire"), g.player.actionBar);

        Game unbound = game();
        unbound.key();
        assertTrue(unbound.player.actionBar.isEmpty());
        // Unbound, the staff stack has no tag at all, and the key press must not create one.
        assertNull(tag(unbound));
    }

    @Test
    void useSoundLoopsFromTheFirstTickAndStopsOnRelease() {
        Game g = bound("minecraft:stone");
        Minecraft.SoundManager sounds = g.mc.m_91106_();
        // Sounds left over from binding are cleared so the first started sound is the use loop.
        sounds.started.clear();
        sounds.stopped.clear();
        g.use(3);
        SimpleSoundInstance use = (SimpleSoundInstance) sounds.started.get(0);
        // The sound's location and its looping flag are compared as one list.
        assertEquals(List.of(SoundInit.USE.get().m_11660_(), true), List.of(use.location(), use.looping()));
        // Releasing stops that same instance, not another one.
        assertEquals(List.of(use), sounds.stopped);
    }

    @Test
    void beamRunsToTheBlockLookedAtAndMoves() {
        Game g = bound("minecraft:command_block");
        // A 60 degree look from about 1.62 above y 64 meets the ground top at z ≈ 0.5 + 1.62 / tan
        // 60 ≈ 1.4, so the beam aims at block (0, 63, 1).
        g.look(0, 60);
        g.buffers.drawn.clear();
        g.use(1);
        List<Vector3f> first = List.copyOf(g.buffers.drawn.get(RenderType.m_110502_()).vertices);
        // The count is fixed at 120 vertices, 30 quads of 4, so any change to how the beam is
        // split up breaks this.
        assertEquals(3 * 10 * 4, first.size());
        Vector3f target = new Vector3f(0, -2.12F, 1.0F); // the centre of block (0, 63, 1), seen from the eye
        // Some vertex must lie within 0.35 of that centre, which shows the beam reaches the block.
        assertTrue(first.stream().anyMatch(v -> v.distance(target) < 0.35F));
        g.buffers.drawn.clear();
        g.use(1);
        // A second frame gives different vertices, so the beam is not static.
        assertNotEquals(first, g.buffers.drawn.get(RenderType.m_110502_()).vertices);
    }

    @Test
    void staffIsDrawnWithItsModelAndBoundBlockOrNotAtAllWithoutTheModel() {
        Game g = bound("minecraft:stone");
        g.mc.drawn.clear();
        g.use(1);
        // Each frame draws two things in order: the extra staff model, then the bound block's
        // default state at a scale of 0.25, read from m00 of its pose.
        assertEquals(new BakedModel(new ResourceLocation("examplemod:item/staff_model")), g.mc.drawn.get(0).what());
        assertEquals(block("minecraft:stone").m_49966_(), g.mc.drawn.get(1).what());
        assertEquals(0.25F, g.mc.drawn.get(1).pose().m00());

        ResourceLocation model = new ResourceLocation("examplemod:item/staff_model");
        // Without the additional model entry the renderer draws nothing, not even the block; the
        // finally puts the entry back so later tests still find the model.
        g.mc.m_91304_().additional.remove(model);
        try {
            g.mc.drawn.clear();
            g.use(1);
            assertTrue(g.mc.drawn.isEmpty());
        } finally {
            g.mc.m_91304_().additional.add(model);
        }
    }
}
