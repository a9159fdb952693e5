/*
 * Drives the server side of the magic staff through player actions: binding a block by sneak-use,
 * placing its variants, delete and obsidian modes, the command-block powers, what special bound
 * blocks do while held, the let-go sound, and melee hits. Most tests start from Play.bound, which
 * binds the block at (0, 63, 0) under the player and clears the action bar and level sounds, so
 * each assertion sees only what the later actions produced.
 */
package com.yourname.examplemod;

import static com.yourname.examplemod.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.yourname.examplemod.init.ModBlocks;
import com.yourname.examplemod.init.SoundInit;

import example.Game;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class StaffServerTest {
    /**
     * Binds id and holds use for the given ticks, for tests that only look at the result.
     */
    private static Game used(String id, int ticks) {
        Game g = bound(id);
        g.use(ticks);
        return g;
    }

    @Test
    void sneakUseBindsTheBlockAndDropsTheOneBoundBefore() {
        Game g = game();
        g.block(0, 63, 0, "minecraft:stone");
        g.look(0, 90);
        // Looking straight down, sneak-use takes the block under the player into the staff.
        g.sneakUse();
        CompoundTag tag = tag(g);
        assertEquals("minecraft:stone", tag.m_128461_("SavedBlock"));
        // get is compared with 0 directly, so PlaceVariant and ObsidianMode must be written on
        // binding; a missing key would fail here.
        assertEquals(0, tag.get("PlaceVariant"));
        assertEquals(0, tag.get("ObsidianMode"));
        assertSame(block("minecraft:air"), at(g, 0, 63, 0));
        // The first bind removes the block without dropping anything.
        assertTrue(entities(g, "minecraft:item").isEmpty());
        assertEquals(List.of("§6Bound: §fStone"), g.player.actionBar);
        Level.Sound sound = g.level.sounds.get(0);
        assertEquals(SoundInit.LETGO.get(), sound.sound());
        // Binding plays letgo at pitch 2.0, which tells it apart from the 1.0 of a release after
        // use.
        assertEquals(2.0F, sound.pitch());

        // With the stone gone, dirt one block lower is now the block looked at, so the second bind
        // takes it.
        g.block(0, 62, 0, "minecraft:dirt");
        g.sneakUse();
        assertEquals("minecraft:dirt", tag.m_128461_("SavedBlock"));
        List<Entity> drops = entities(g, "minecraft:item");
        assertEquals(1, drops.size());
        // Rebinding drops the block bound before, here stone, as an item at the player's own
        // position.
        assertTrue(drops.get(0).toString().endsWith("minecraft:stone"));
        assertEquals(g.player.m_20183_(), drops.get(0).m_20183_());
    }

    @Test
    void heldUsePlacesTheChosenVariantButNotWhereThePlayerStands() {
        Game g = bound("minecraft:oak_planks");
        g.use(6);
        // Oak planks bound with variant 0 place the family's first member, the oak log, into the
        // gap the bind left, and six ticks never put one at (0, 64, 0), where the player stands.
        assertSame(block("minecraft:oak_log"), at(g, 0, 63, 0));
        assertSame(block("minecraft:air"), at(g, 0, 64, 0));

        g = bound("minecraft:dirt");
        g.use(1);
        // Dirt has no family, so it is placed as itself.
        assertSame(block("minecraft:dirt"), at(g, 0, 63, 0));
    }

    @Test
    void keySwitchesVariantDeleteModeOrObsidianMode() {
        Game g = bound("minecraft:oak_planks");
        g.key();
        // For a block with a family, the key moves PlaceVariant on to 1, the second member, and
        // the bar names it.
        assertEquals(1, tag(g).m_128451_("PlaceVariant"));
        assertEquals(List.of("§bPlacing: §fOak Wood"), g.player.actionBar);

        g = bound("minecraft:dirt");
        g.key();
        g.key();
        // For a block with no family the key toggles delete mode instead: the first press turns it
        // on, the second turns it back to place, so DeleteMode ends false.
        assertEquals(List.of("§cMode: §fDelete (only Dirt)", "§aMode: §fPlace"), g.player.actionBar);
        assertFalse(tag(g).m_128471_("DeleteMode"));
    }

    @Test
    void deleteModeBreaksOnlyTheBoundBlock() {
        Game g = bound("minecraft:dirt");
        g.key();
        g.use(4);
        // In delete mode the look falls on grass at (0, 62, 0), which is left alone because only
        // the bound block may be broken; once dirt stands there a single tick breaks it and drops
        // one item.
        assertSame(block("minecraft:grass_block"), at(g, 0, 62, 0));
        g.block(0, 62, 0, "minecraft:dirt");
        g.use(1);
        assertSame(block("minecraft:air"), at(g, 0, 62, 0));
        assertEquals(1, entities(g, "minecraft:item").size());
    }

    @Test
    void obsidianPlacesDeletesAndMovesByMode() {
        Game g = bound("minecraft:obsidian");
        g.use(1);
        // Obsidian has its own three modes: place puts obsidian at (0, 63, 0), delete removes it,
        // and move takes the stone looked at and sets it one block down.
        assertSame(block("minecraft:obsidian"), at(g, 0, 63, 0));
        g.key();
        g.use(1);
        assertSame(block("minecraft:air"), at(g, 0, 63, 0));
        g.key();
        g.block(0, 63, 0, "minecraft:stone");
        g.use(1);
        assertSame(block("minecraft:stone"), at(g, 0, 62, 0));
        assertSame(block("minecraft:air"), at(g, 0, 63, 0));
        g.key();
        // The fourth press wraps back to place.
        assertEquals(List.of("§7Obsidian mode: §cDelete", "§7Obsidian mode: §6Move", "§7Obsidian mode: §aPlace"), g.player.actionBar);
    }

    @Test
    void commandBlockPowersRunHoldAndShield() {
        Game g = bound("minecraft:command_block");
        g.use(4);
        // Power index 0 summons lightning at the block looked at, and four ticks of use still run
        // exactly one command.
        assertEquals(List.of("summon lightning_bolt 0 63 0"), g.level.server.commands);

        // Four presses step from index 0 past fire, flame and tnt to Force Hold.
        for (int i = 0; i < 4; i++) g.key();
        g.look(0, 0);
        Entity held = g.mob("minecraft:zombie", 0.5, 64, 10);
        g.use(2);
        // Over two ticks the zombie ten blocks ahead is pulled toward the player and lifted above
        // y 64, and releasing clears HoldID from the tag.
        assertTrue(held.m_20189_() < 10 && held.m_20186_() > 64);
        assertFalse(tag(g).m_128441_("HoldID"));

        // One more press reaches Shield.
        g.key();
        LivingEntity near = (LivingEntity) g.mob("minecraft:zombie", 0.5, 64, 2);
        g.use(1);
        // Shield gives the player two effects with amplifiers 4 and 1, takes the zombie two blocks
        // away from 20 to 16 health, pushes it away along z, and shows particles.
        assertEquals(Map.of(MobEffects.f_19606_, 4, MobEffects.f_19617_, 1),
                Map.of(MobEffects.f_19606_, g.player.effects.get(MobEffects.f_19606_).m_19564_(), MobEffects.f_19617_, g.player.effects.get(MobEffects.f_19617_).m_19564_()));
        assertEquals(16, near.health);
        assertTrue(near.m_20189_() > 2);
        assertSame(ParticleTypes.f_123809_, g.level.particles.get(0).type());
        g.key();
        // There are six powers, and the sixth press wraps back to lightning_bolt at index 0.
        assertEquals(List.of("§dPower: §ffire", "§dPower: §fflame", "§dPower: §ftnt", "§dPower: §fForce Hold", "§dPower: §fShield",
                "§dPower: §flightning_bolt"), g.player.actionBar);
    }

    @Test
    void specialBlocksActWhileHeld() {
        // A magma block shoots five small fireballs in a single tick.
        assertEquals(5, entities(used("minecraft:magma_block", 1), "minecraft:small_fireball").size());
        List<Entity> arrows = entities(used("minecraft:dispenser", 1), "minecraft:arrow");
        assertEquals(3, arrows.size());
        // A dispenser fires three arrows, all of them critical.
        assertTrue(arrows.stream().allMatch(a -> ((Arrow) a).critical));

        Game laser = bound("minecraft:redstone_block");
        laser.look(0, 0);
        // Looking level, the stone at (0, 65, 8) sits across the eye line, so the beam hurts the
        // zombie at z 5 but stops before the one at z 12, which keeps its 20 health.
        laser.block(0, 65, 8, "minecraft:stone");
        LivingEntity inBeam = (LivingEntity) laser.mob("minecraft:zombie", 0.5, 64, 5), behind = (LivingEntity) laser.mob("minecraft:zombie", 0.5, 64, 12);
        laser.use(1);
        assertTrue(inBeam.health < 20);
        assertEquals(20, behind.health);

        Game spawner = used("minecraft:spawner", 1);
        // A spawner adds one entity, so the level holds two with the player.
        assertEquals(2, spawner.level.entities.size());
        ThrownPotion potion = (ThrownPotion) entities(used("minecraft:brewing_stand", 1), "minecraft:potion").get(0);
        // The thrown potion's item carries exactly one custom effect.
        assertEquals(1, ((List<?>) potion.item.m_41783_().get("CustomPotionEffects")).size());

        Game piston = bound("minecraft:piston");
        piston.look(0, 0);
        piston.use(2);
        // Looking south, two ticks with a piston push the player north, below its starting z of
        // 0.5.
        assertTrue(piston.player.m_20189_() < 0.5);

        Game tnt = used("minecraft:tnt", 1);
        assertEquals(1, entities(tnt, "minecraft:tnt").size());
        // TNT spawns one primed TNT entity and leaves (0, 63, 0), emptied by the bind, without a
        // block.
        assertSame(block("minecraft:air"), at(tnt, 0, 63, 0));

        Game note = used("minecraft:note_block", 1);
        // The note block plays its sound and shows particles; only the first of each is checked.
        assertEquals(SoundEvents.f_12214_.m_203334_(), note.level.sounds.get(0).sound());
        assertSame(ParticleTypes.f_123758_, note.level.particles.get(0).type());

        // A skeleton skull held two ticks summons one skeleton.
        assertEquals(1, entities(used("minecraft:skeleton_skull", 2), "minecraft:skeleton").size());
    }

    @Test
    void gameIconDestroysTheCubeAheadAndPullsEntities() {
        Game g = bound("examplemod:game_icon");
        g.block(0, 57, 0, "minecraft:bedrock");
        LivingEntity close = (LivingEntity) g.mob("minecraft:zombie", 0.5, 57, 0.5), far = (LivingEntity) g.mob("minecraft:zombie", 0.5, 61, 3);
        g.use(1);
        assertEquals(GameType.CREATIVE, g.player.f_8941_.m_9290_());
        assertSame(ParticleTypes.f_123789_, g.level.particles.get(0).type());
        // The game icon switches the player to creative and clears a cube ahead; looking down it
        // spans x and z from -2 to 2 and y from 55 to 59, so both corners become air, the bedrock
        // at its centre stays, and the grass below it at y 54 is untouched.
        assertSame(block("minecraft:air"), at(g, -2, 55, 2));
        assertSame(block("minecraft:air"), at(g, 2, 59, -2));
        assertSame(block("minecraft:bedrock"), at(g, 0, 57, 0));
        assertSame(block("minecraft:grass_block"), at(g, 0, 54, 0));
        // The zombie inside the cube drops from 20 to 12, while the one outside keeps 20 but is
        // pulled in along z.
        assertEquals(12, close.health);
        assertEquals(20, far.health);
        assertTrue(far.m_20189_() < 3);
    }

    @Test
    void releasePlaysLetGoFromSixTicks() {
        Game g = bound("minecraft:stone");
        g.use(5);
        // Five ticks are too few for a release sound.
        assertTrue(g.level.sounds.isEmpty());
        g.use(6);
        Level.Sound sound = g.level.sounds.get(0);
        // At six ticks letgo plays at the player's height, y 64, at pitch 1.0.
        assertEquals(List.of(SoundInit.LETGO.get(), 64.0, 1.0F), List.of(sound.sound(), sound.pos().f_82480_, sound.pitch()));
    }

    @Test
    void hitDealsTierDamageAndKnockback() {
        // Health left after one hit, starting from 20: game icon and netherite 3, diamond 9, iron
        // 14, stone 17, and wool 19, the same as Game.hit's own 1.0 damage with nothing bound, so
        // wool adds nothing.
        Map<String, Float> healthAfter = Map.of("examplemod:game_icon", 3F, "minecraft:netherite_block", 3F, "minecraft:diamond_block", 9F,
                "minecraft:iron_block", 14F, "minecraft:white_wool", 19F, "minecraft:stone", 17F);
        healthAfter.forEach((id, health) -> {
            Game g = bound(id);
            g.look(0, 0);
            LivingEntity mob = (LivingEntity) g.mob("minecraft:zombie", 0.5, 64, 2);
            g.hit();
            assertEquals(health, mob.health, id);
            // Every bound block knocks the mob along +z and plays f_12316_ as the last sound.
            assertTrue(mob.m_20184_().f_82481_ > 0, id);
            assertEquals(SoundEvents.f_12316_, g.level.sounds.get(g.level.sounds.size() - 1).sound(), id);
        });

        Game unbound = game();
        LivingEntity mob = (LivingEntity) unbound.mob("minecraft:zombie", 0.5, 64, 2);
        unbound.hit();
        // Unbound, only Game.hit's 1.0 damage lands, taking 20 to 19, and no sound plays.
        assertEquals(19, mob.health);
        assertTrue(unbound.level.sounds.isEmpty());
    }
}
