/*
 * Implements a single-stack staff whose behaviour depends on a block bound to it. Using it on a
 * block while m_6144_ holds stores that block's registry id under SavedBlock in the stack tag, and
 * removes the clicked block. Plain use starts a long hold, and m_5929_ runs on each held tick on
 * the server, dispatching on the saved id to a dedicated power, a command-block power picked by
 * PowerIndex, or repeated placing or deleting of the bound block's family. cyclePlacement and
 * cyclePower step the modes kept in that same tag, m_7579_ turns the bound block's tier into hit
 * damage and knockback, and release clears HoldID.
 */
package com.yourname.examplemod.item;

import com.yourname.examplemod.ExampleMod;
import com.yourname.examplemod.client.renderer.StaffItemRenderer;
import com.yourname.examplemod.init.ModBlocks;
import com.yourname.examplemod.init.SoundInit;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SkullBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;

public class StaffItem extends Item {
    /**
     * PowerIndex selects an entry modulo the array length. Two entries are keywords handled in
     * code; the others are command templates whose literal "~ ~ ~" is replaced with block
     * coordinates in executeRaycastCommand. cyclePower builds its labels by splitting these
     * strings on spaces, so changing word order changes what it shows.
     */
    private static final String[] POWERS = { 
        "summon lightning_bolt ~ ~ ~", 
        "setblock ~ ~ ~ fire", 
        "particle flame ~ ~ ~ 0.2 0.2 0.2 0.05 10", 
        "summon tnt ~ ~ ~ {Fuse:80}",
        "FORCE_HOLD",
        "SHIELD"
    };

    // Soft (no damage, extra knockback)
    private static final Set<Block> SOFT_BLOCKS = Set.of(
        Blocks.f_50041_, Blocks.f_50042_, 
        Blocks.f_50096_, Blocks.f_50097_, Blocks.f_50098_, Blocks.f_50099_,
        Blocks.f_50100_, Blocks.f_50101_, Blocks.f_50102_, Blocks.f_50103_,
        Blocks.f_50104_, Blocks.f_50105_, Blocks.f_50106_, Blocks.f_50107_,
        Blocks.f_50108_, Blocks.f_50109_, Blocks.f_50127_, Blocks.f_50335_,
        Blocks.f_50056_, Blocks.f_50057_, Blocks.f_152544_, Blocks.f_50374_,
        Blocks.f_50719_, Blocks.f_50493_, Blocks.f_50440_, Blocks.f_49992_,
        Blocks.f_49994_, Blocks.f_50129_, Blocks.f_220864_
    );

    // Heavy (increased damage)
    private static final Set<Block> HEAVY_BLOCKS = Set.of(
        Blocks.f_50075_, Blocks.f_50322_, Blocks.f_50323_, 
        Blocks.f_50324_, Blocks.f_49996_, Blocks.f_152468_, Blocks.f_152598_,
        Blocks.f_50184_, Blocks.f_50183_
    );

    // Elite (high damage and knockback)
    private static final Set<Block> ELITE_BLOCKS = Set.of(
        Blocks.f_50090_, Blocks.f_50074_, Blocks.f_50272_, 
        Blocks.f_50447_, Blocks.f_50448_,
        Blocks.f_50089_,
        Blocks.f_152474_,
        Blocks.f_49995_, Blocks.f_152467_,
        Blocks.f_49998_, Blocks.f_50268_, Blocks.f_50264_,
        Blocks.f_152479_
    );

    /**
     * These are exactly the blocks, besides skull blocks, that get a dedicated handler in m_5929_
     * instead of the generic place or delete mode.
     */
    private static final Set<Block> SPECIAL_BLOCKS = Set.of(
        Blocks.f_50085_, Blocks.f_50330_, Blocks.f_50255_, Blocks.f_50450_, 
        Blocks.f_50039_, Blocks.f_50032_, Blocks.f_50061_, Blocks.f_50077_, Blocks.f_50065_, Blocks.f_50080_
    );

    /**
     * handleSpawner picks one entry per call with a uniform random index over this array.
     */
    private static final EntityType<?>[] SPAWNABLE_MOBS = {
        EntityType.f_20501_, EntityType.f_20524_, EntityType.f_20558_, EntityType.f_20479_,
        EntityType.f_20554_, EntityType.f_20566_, EntityType.f_20495_, EntityType.f_20513_,
        EntityType.f_20458_, EntityType.f_20481_, EntityType.f_20562_, EntityType.f_20509_,
        EntityType.f_20526_, EntityType.f_20551_, EntityType.f_20453_, EntityType.f_20512_,
        EntityType.f_20531_
    };

    /**
     * These entries serve as templates. handleBrewingStand copies the effect, duration and
     * amplifier of a random entry into a new instance instead of handing out these shared objects.
     * Durations are in ticks.
     */
    private static final MobEffectInstance[] SPLASH_EFFECTS = {
        new MobEffectInstance(MobEffects.f_19614_, 200, 1),
        new MobEffectInstance(MobEffects.f_19613_, 400, 1),
        new MobEffectInstance(MobEffects.f_19597_, 300, 2),
        new MobEffectInstance(MobEffects.f_19610_, 200, 0),
        new MobEffectInstance(MobEffects.f_19615_, 200, 1),
        new MobEffectInstance(MobEffects.f_19604_, 300, 0),
        new MobEffectInstance(MobEffects.f_19599_, 400, 2)
    };

    public StaffItem(Properties props) { super(props.m_41487_(1)); }

    /**
     * Supplies the client renderer. A new StaffItemRenderer is built each time getCustomRenderer
     * is called, from two objects taken from the Minecraft client singleton.
     */
    @Override public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return new StaffItemRenderer(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
            }
        });
    }

    /**
     * This is the binding path, and it only acts when a player is present and m_6144_ is true;
     * otherwise PASS is returned. The tag writes run on both sides, while the drop of the earlier
     * block, the block removal, the message and the sound run only where f_46443_ is false.
     * Binding overwrites SavedBlock and resets PlaceVariant and ObsidianMode to 0, so an index
     * chosen for an earlier family never carries over to the new one.
     */
    @Override public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        if (player != null && player.m_6144_()) {
            Level level = context.m_43725_();
            BlockPos clickedPos = context.m_8083_();
            Block target = level.m_8055_(clickedPos).m_60734_();
            String id = ForgeRegistries.BLOCKS.getKey(target).toString();
            CompoundTag tag = context.m_43722_().m_41784_();
            if (!level.f_46443_) {
                String previousId = tag.m_128461_("SavedBlock");
                // This is skipped on the first binding, when no earlier id is stored; otherwise
                // the earlier bound block is dropped as an item at the player's position.
                if (!previousId.isEmpty()) {
                    Block prev = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(previousId));
                    // An id the registry cannot resolve, or one that resolves to f_50016_,
                    // produces no drop.
                    if (prev != null && prev != Blocks.f_50016_) Block.m_49840_(level, player.m_20183_(), new ItemStack(prev));
                }
            }
            tag.m_128359_("SavedBlock", id); tag.m_128405_("PlaceVariant", 0);
            tag.m_128405_("ObsidianMode", 0);
            if (!level.f_46443_) level.m_46961_(clickedPos, false);
            ExampleMod.LOGGER.fatal("!!! [SEVERE STAFF LOG] BOUND STAFF TO: " + id + " !!!");
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237113_("§6Bound: §f" + target.m_49954_().getString()), true);
                level.m_5594_(null, player.m_20183_(), SoundInit.LETGO.get(), SoundSource.PLAYERS, 1.0F, 2.0F);
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    /**
     * Every use of the staff goes through m_6672_ and returns the held stack. The per-tick work
     * lives in m_5929_, whose count argument falls as the hold goes on.
     */
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ExampleMod.LOGGER.fatal("!!! [SEVERE STAFF LOG] ITEM USE TRIGGERED (Client: " + level.f_46443_ + ") !!!");
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /**
     * This runs once per held tick, only for players and only when f_46443_ is false, as the
     * client flag logged in m_7203_ shows. The saved id is tested in a fixed order: the GAME_ICON
     * block first, then ids containing command_block, then the dedicated blocks. The generic place
     * or delete mode runs only when none of these match. Handlers without a tick test, such as
     * handleMagma, handleDispenser and handleLaser, fire on every tick.
     */
    @Override public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (!(entity instanceof Player player) || level.f_46443_) return;
        CompoundTag nbt = stack.m_41784_();
        String saved = nbt.m_128461_("SavedBlock");
        String iconId = ForgeRegistries.BLOCKS.getKey(ModBlocks.GAME_ICON.get()).toString();

        if (saved.equals(iconId)) { handleVoidLogic(level, player); return; }
        // This is a substring match, so any registry id containing command_block selects the power
        // list. Command templates are paced by the raw count every fourth tick, while FORCE_HOLD
        // and SHIELD run on every tick.
        if (saved.contains("command_block")) {
            // The modulo keeps any non-negative stored index inside POWERS.
            String cmd = POWERS[nbt.m_128451_("PowerIndex") % POWERS.length];
            if (cmd.equals("FORCE_HOLD")) handleHoldLogic(player, level, nbt);
            else if (cmd.equals("SHIELD")) handleShield(level, player);
            else if (count % 4 == 0) executeRaycastCommand(player, cmd);
            return;
        }

        Block base = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(saved));
        if (base == null) return;
        // ticksHeld counts up from the start of the hold. With m_8105_ returning 72000 and count
        // at 71995, ticksHeld is 5, so the every-fifth-tick handlers fire.
        int ticksHeld = m_8105_(stack) - count;

        if (base == Blocks.f_50450_) { handleMagma(level, player); return; }
        if (base == Blocks.f_50061_) { handleDispenser(level, player); return; }
        if (base == Blocks.f_50330_) { handleLaser(level, player); return; }
        if (base == Blocks.f_50085_) { if (ticksHeld % 20 == 0) handleSpawner(level, player); return; }
        if (base == Blocks.f_50255_) { if (ticksHeld % 20 == 0) handleBrewingStand(level, player); return; }
        // This fires only when ticksHeld equals 1, so at most once per hold.
        if (base == Blocks.f_50039_ || base == Blocks.f_50032_) { if (ticksHeld == 1) handlePiston(player); return; }
        if (base == Blocks.f_50077_) { if (ticksHeld % 15 == 0) handleTnt(level, player); return; }
        if (base == Blocks.f_50065_) { if (ticksHeld % 8 == 0) handleNoteBlock(level, player); return; }
        if (base instanceof SkullBlock) { if (ticksHeld == 1) handleMobHead(level, player, base); return; }
        if (base == Blocks.f_50080_) { if (ticksHeld % 5 == 0) handleObsidian(level, player, nbt); return; }

        // Every third tick, the block under the crosshair is broken if it is the bound block
        // itself or a member of its BlockVariants family. Any other block is left alone.
        if (nbt.m_128471_("DeleteMode")) {
            if (ticksHeld % 3 == 0) {
                BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
                if (hit.m_6662_() == HitResult.Type.BLOCK) {
                    BlockPos pos = hit.m_82425_();
                    Block looked = level.m_8055_(pos).m_60734_();
                    List<Block> family = BlockVariants.getFamily(base);
                    boolean isMatch = looked == base;
                    // family is null for blocks with no variants; in that case only an exact match
                    // counts.
                    if (!isMatch && family != null && family.contains(looked)) isMatch = true;
                    if (isMatch) level.m_46961_(pos, true);
                }
            }
        } else {
            // Every fifth tick, the current variant is placed in the cell against the face that
            // was hit. The placement is skipped when that cell's box intersects the player's
            // bounding box.
            if (ticksHeld % 5 == 0) {
                Block toPlace = resolvePlaceBlock(base, nbt.m_128451_("PlaceVariant"));
                if (toPlace != null && toPlace != Blocks.f_50016_) {
                    BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
                    BlockPos pos = hit.m_82425_().m_121945_(hit.m_82434_());
                    if (hit.m_6662_() == HitResult.Type.BLOCK && !player.m_20191_().m_82381_(new AABB(pos))) level.m_46597_(pos, toPlace.m_49966_());
                }
            }
        }
    }

    /**
     * Spawns one random SPAWNABLE_MOBS type four blocks along the look vector from the eye, with a
     * random yaw between 0 and 360. A null result from m_20615_ means nothing is spawned.
     */
    private void handleSpawner(Level level, Player player) {
        if (level instanceof ServerLevel sl) {
            EntityType<?> type = SPAWNABLE_MOBS[sl.m_213780_().m_188503_(SPAWNABLE_MOBS.length)];
            Vec3 look = player.m_146892_().m_82549_(player.m_20154_().m_82490_(4.0));
            Entity mob = type.m_20615_(sl);
            if (mob != null) { mob.m_7678_(look.f_82479_, look.f_82480_, look.f_82481_, sl.m_213780_().m_188501_() * 360.0F, 0.0F); sl.m_7967_(mob); }
        }
    }

    /**
     * Marches from 1 to 30 blocks along the look vector in steps of 0.15, drawing red dust at each
     * point. The loop stops after the first point whose block fails m_60795_. It runs every tick,
     * so each call is one pulse.
     */
    private void handleLaser(Level level, Player player) {
        if (level instanceof ServerLevel sl) {
            Vec3 start = player.m_146892_(); Vec3 dir = player.m_20154_();
            for (double d = 1.0; d <= 30.0; d += 0.15) {
                Vec3 point = start.m_82549_(dir.m_82490_(d));
                // The window is as wide as the step, so about one point per half block is checked
                // for entities. For example, d values of 1.0, 1.6 and 2.05 give remainders 0, 0.1
                // and 0.05 and are checked, while 1.15 through 1.45 and 1.75 and 1.9 are not. An
                // entity overlapping several checked boxes takes 3 damage for each box.
                if (d % 0.5 < 0.15) {
                    AABB box = new AABB(point.f_82479_ - 0.2, point.f_82480_ - 0.2, point.f_82481_ - 0.2, point.f_82479_ + 0.2, point.f_82480_ + 0.2, point.f_82481_ + 0.2);
                    for (LivingEntity e : level.m_6443_(LivingEntity.class, box, e -> e != player)) {
                        e.m_6469_(level.m_269111_().m_269075_(player), 3.0F);
                    }
                }
                sl.m_8767_(new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.5F), point.f_82479_, point.f_82480_, point.f_82481_, 1, 0, 0, 0, 0);
                if (!level.m_8055_(BlockPos.m_274446_(point)).m_60795_()) break;
            }
        }
    }

    /**
     * Throws one splash potion from the eye, aimed along the look vector raised by 0.05. The
     * potion carries a copy of a random SPLASH_EFFECTS entry with the flags false and true.
     */
    private void handleBrewingStand(Level level, Player player) {
        if (level instanceof ServerLevel sl) {
            MobEffectInstance chosen = SPLASH_EFFECTS[sl.m_213780_().m_188503_(SPLASH_EFFECTS.length)];
            Vec3 eye = player.m_146892_(); Vec3 dir = player.m_20154_(); Vec3 spawnPos = eye.m_82549_(dir.m_82490_(6.0));
            ItemStack potionStack = new ItemStack(Items.f_42736_);
            PotionUtils.m_43552_(potionStack, List.of(new MobEffectInstance(chosen.m_19544_(), chosen.m_19557_(), chosen.m_19564_(), false, true)));
            // Removes any Potion entry, so the stack's tag keeps only the custom effect list set
            // just above.
            if (potionStack.m_41782_()) potionStack.m_41783_().m_128473_("Potion");
            ThrownPotion potion = new ThrownPotion(level, player); potion.m_37446_(potionStack);
            potion.m_6034_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
            potion.m_6686_(dir.f_82479_, dir.f_82480_ + 0.05, dir.f_82481_, 0.8F, 0.5F);
            level.m_7967_(potion);
        }
    }

    /**
     * Spawns five small fireballs per tick. Each direction component is jittered by up to plus or
     * minus 0.075, which is a random value in [0,1) minus 0.5, times 0.15. Each fireball starts
     * 1.5 times its direction vector away from the eye.
     */
    private void handleMagma(Level level, Player player) {
        Vec3 eye = player.m_146892_(); Vec3 dir = player.m_20154_();
        for (int i = 0; i < 5; i++) {
            double spread = 0.15; double dx = dir.f_82479_ + (level.m_213780_().m_188500_() - 0.5) * spread;
            double dy = dir.f_82480_ + (level.m_213780_().m_188500_() - 0.5) * spread; double dz = dir.f_82481_ + (level.m_213780_().m_188500_() - 0.5) * spread;
            SmallFireball fb = new SmallFireball(level, player, dx, dy, dz);
            fb.m_6034_(eye.f_82479_ + dx * 1.5, eye.f_82480_ + dy * 1.5, eye.f_82481_ + dz * 1.5);
            level.m_7967_(fb);
        }
    }

    /**
     * Replaces the player's motion with the look vector scaled by -1.2, plus 0.5 upward. For
     * example, looking level along +x gives a motion of (-1.2, 0.5, 0), a push backwards and up.
     * f_19864_ is set, as in the other motion changes in this class.
     */
    private void handlePiston(Player player) {
        Vec3 dir = player.m_20154_().m_82490_(-1.2).m_82520_(0, 0.5, 0);
        player.m_20256_(dir); player.f_19864_ = true;
    }

    /**
     * Fires three arrows per tick from the eye with speed 3. The first has spread 0 and flies
     * straight; the other two use 4 and scatter around it.
     */
    private void handleDispenser(Level level, Player player) {
        Vec3 eye = player.m_146892_(); Vec3 dir = player.m_20154_();
        for (int i = 0; i < 3; i++) {
            Arrow arrow = new Arrow(level, player);
            arrow.m_6034_(eye.f_82479_, eye.f_82480_, eye.f_82481_);
            arrow.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, 3.0F, i == 0 ? 0.0F : 4.0F);
            arrow.m_36762_(true); level.m_7967_(arrow);
        }
    }

    private void handleTnt(Level level, Player player) {
        // The target is the cell against the hit face; a ray that misses every block does nothing.
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return;
        BlockPos pos = hit.m_82425_().m_121945_(hit.m_82434_());
        // Briefly place TNT, ignite it as primed TNT, then clear the block
        level.m_46597_(pos, Blocks.f_50077_.m_49966_());
        // Passes a null face and the player as the igniter.
        Blocks.f_50077_.onCaughtFire(Blocks.f_50077_.m_49966_(), level, pos, null, player);
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Plays a sound five blocks ahead with a pitch of 0.5 plus a random value times 1.5, so
     * between 0.5 and 2.0, and shows one particle half a block above that point.
     */
    private void handleNoteBlock(Level level, Player player) {
        if (level instanceof ServerLevel sl) {
            Vec3 look = player.m_146892_().m_82549_(player.m_20154_().m_82490_(5.0));
            float pitch = 0.5F + sl.m_213780_().m_188501_() * 1.5F;
            level.m_6263_(null, look.f_82479_, look.f_82480_, look.f_82481_, SoundEvents.f_12214_.m_203334_(), SoundSource.BLOCKS, 1.0F, pitch);
            sl.m_8767_(ParticleTypes.f_123758_, look.f_82479_, look.f_82480_ + 0.5, look.f_82481_, 1, 0.5, 0, 0.5, 1.0);
        }
    }

    /**
     * This runs every tick while SHIELD is the power, so both 40-tick effects are refreshed
     * constantly and run out about two seconds after the hold ends.
     */
    private void handleShield(Level level, Player player) {
        if (level instanceof ServerLevel sl) {
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 4, false, false));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 40, 1, false, false));
            List<Entity> nearby = level.m_6249_(player, player.m_20191_().m_82400_(5.0), e -> e != player);
            // Push nearby entities away from the player
            for (Entity e : nearby) {
                // The push is the unit vector from the player to the entity, scaled to 1.2. Its
                // vertical part is raised to at least 0.3, so every pushed entity is also lifted.
                Vec3 push = e.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(1.2);
                e.m_20334_(push.f_82479_, Math.max(push.f_82480_, 0.3), push.f_82481_);
                e.f_19864_ = true;
                if (e instanceof LivingEntity le && le.m_20270_(player) < 2.5) {
                    // Entities very close also take damage
                    le.m_6469_(level.m_269111_().m_269075_(player), 4.0F);
                }
            }
            sl.m_8767_(ParticleTypes.f_123809_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 20, 1.5, 1.5, 1.5, 0.05);
        }
    }

    /**
     * The mode is the ObsidianMode value that cyclePlacement cycles through. 0 places the bound
     * block against the hit face, 1 breaks the hit block, and any other value moves a group of
     * blocks.
     */
    private void handleObsidian(Level level, Player player, CompoundTag nbt) {
        int mode = nbt.m_128451_("ObsidianMode");
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        if (hit.m_6662_() != HitResult.Type.BLOCK) return;
        if (mode == 0) { // Place
            BlockPos pos = hit.m_82425_().m_121945_(hit.m_82434_());
            if (!player.m_20191_().m_82381_(new AABB(pos))) level.m_46597_(pos, Blocks.f_50080_.m_49966_());
        } else if (mode == 1) { // Delete
            BlockPos pos = hit.m_82425_();
            if (!level.m_8055_(pos).m_60795_()) level.m_46961_(pos, true);
        } else { // Move
            BlockPos target = hit.m_82425_();
            // The single step direction is derived from the look vector by m_122372_.
            Direction moveDir = Direction.m_122372_((float)player.m_20154_().f_82479_, (float)player.m_20154_().f_82480_, (float)player.m_20154_().f_82481_);
            List<BlockPos> toMove = new ArrayList<>();
            toMove.add(target);
            // The hit block plus its six neighbours make seven cells that move together.
            for (Direction d : Direction.values()) toMove.add(target.m_121945_(d));
            // Capture states before clearing
            List<BlockState> states = new ArrayList<>();
            for (BlockPos p : toMove) states.add(level.m_8055_(p));
            // Clear
            for (BlockPos p : toMove) level.m_46597_(p, Blocks.f_50016_.m_49966_());
            // Place
            for (int i = 0; i < toMove.size(); i++) {
                // States were read before any cell was cleared, and every cell is cleared before
                // any placing. This way, a block shifting into a neighbour's old cell does not
                // destroy an unread state. For example, when moving up, the block above the target
                // goes one cell higher and the target takes its place. States that pass m_60795_
                // are not placed.
                if (!states.get(i).m_60795_()) {
                    level.m_46597_(toMove.get(i).m_121945_(moveDir), states.get(i));
                }
            }
        }
    }

    /**
     * Maps pairs of head blocks to an entity type, defaulting to f_20501_ when no pair matches.
     * The mob is spawned four blocks ahead with zero rotation. m_5929_ calls this once per hold.
     */
    private void handleMobHead(Level level, Player player, Block headBlock) {
        if (level instanceof ServerLevel sl) {
            EntityType<?> type = EntityType.f_20501_;
            if (headBlock == Blocks.f_50310_ || headBlock == Blocks.f_50311_) type = EntityType.f_20524_;
            else if (headBlock == Blocks.f_50318_ || headBlock == Blocks.f_50319_) type = EntityType.f_20558_;
            else if (headBlock == Blocks.f_50312_ || headBlock == Blocks.f_50313_) type = EntityType.f_20497_;
            else if (headBlock == Blocks.f_260630_ || headBlock == Blocks.f_260585_) type = EntityType.f_20511_;
            else if (headBlock == Blocks.f_50314_ || headBlock == Blocks.f_50315_) type = EntityType.f_20501_;
            else if (headBlock == Blocks.f_50320_ || headBlock == Blocks.f_50321_) type = EntityType.f_20565_;

            Vec3 look = player.m_146892_().m_82549_(player.m_20154_().m_82490_(4.0));
            Entity mob = type.m_20615_(sl);
            if (mob != null) { mob.m_7678_(look.f_82479_, look.f_82480_, look.f_82481_, 0, 0); sl.m_7967_(mob); }
        }
    }

    private void handleDelete(Level level, Player player) {
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.NONE);
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = hit.m_82425_(); BlockState state = level.m_8055_(pos);
            if (!state.m_60795_()) level.m_46961_(pos, true);
        }
    }

    private boolean isDeleteMode(Block block) {
        if (block == null) return false;
        if (SPECIAL_BLOCKS.contains(block)) return false;
        if (block instanceof SkullBlock) return false;
        if (block == Blocks.f_50721_) return false;
        return BlockVariants.getFamily(block) == null;
    }

    /**
     * Applies a melee bonus from the bound block, only on the server side. An unbound stack, a
     * missing tag or an unresolvable id returns false before any effect. Tier 0 deals no damage
     * but still pushes. Knockback adds the unit vector from attacker to target, times knockback
     * times 0.4, to the target's current motion. For example, tier 3 adds a push of length 1.0 and
     * tier 4 a push of length 1.6.
     */
    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (!(attacker instanceof Player player) || attacker.m_9236_().f_46443_) return false;
        CompoundTag nbt = stack.m_41783_(); String saved = nbt != null ? nbt.m_128461_("SavedBlock") : "";
        if (saved.isEmpty()) return false;
        Block bound = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(saved));
        if (bound == null) return false;
        
        String iconId = ForgeRegistries.BLOCKS.getKey(ModBlocks.GAME_ICON.get()).toString();
        int tier = getTier(bound, saved.equals(iconId));

        float damage; float knockback;
        switch (tier) {
            case 4: damage = 16.0F; knockback = 4.0F; break;
            case 3: damage = 10.0F; knockback = 2.5F; break;
            case 2: damage = 5.0F; knockback = 1.0F; break;
            case 0: damage = 0.0F; knockback = 1.5F; break;
            default: damage = 2.0F; knockback = 0.5F; break;
        }

        if (damage > 0) target.m_6469_(player.m_269291_().m_269075_(player), damage);
        Vec3 dir = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
        target.m_20256_(target.m_20184_().m_82549_(dir.m_82490_(knockback * 0.4))); target.f_19864_ = true;
        player.m_9236_().m_5594_(null, target.m_20183_(), SoundEvents.f_12316_, SoundSource.PLAYERS, 1.0F, 1.0F);
        return true;
    }

    /**
     * The checks run from the top down, so a block listed in several sets would take the highest
     * tier. A GAME_ICON binding and f_50721_ are tier 4; unlisted blocks fall to tier 1.
     */
    private int getTier(Block block, boolean isGameIcon) {
        if (isGameIcon || block == Blocks.f_50721_) return 4;
        if (ELITE_BLOCKS.contains(block)) return 3;
        if (HEAVY_BLOCKS.contains(block)) return 2;
        if (SOFT_BLOCKS.contains(block)) return 0;
        return 1; // Standard
    }

    /**
     * Chooses a variant by the index modulo the family size, so PlaceVariant 5 in a family of 3
     * gives index 2. A block without a family places itself.
     */
    private Block resolvePlaceBlock(Block base, int variantIndex) {
        if (base == null) return null;
        List<Block> family = BlockVariants.getFamily(base);
        if (family == null || family.isEmpty()) return base;
        return family.get(variantIndex % family.size());
    }

    /**
     * Advances whichever mode the bound block uses. The f_50080_ block cycles ObsidianMode, a
     * family of two or more advances PlaceVariant, and anything else toggles DeleteMode. Nothing
     * changes before a block is bound, and each change is shown to the player in the action-bar
     * message.
     */
    public void cyclePlacement(ItemStack stack, Player player) {
        CompoundTag nbt = stack.m_41784_(); String saved = nbt.m_128461_("SavedBlock");
        if (saved.isEmpty()) return;
        Block base = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(saved));
        if (base == Blocks.f_50080_) {
            // The mode wraps 0, 1, 2, then back to 0; the result indexes modeNames, whose order
            // matches the branches in handleObsidian.
            int next = (nbt.m_128451_("ObsidianMode") + 1) % 3;
            nbt.m_128405_("ObsidianMode", next);
            String[] modeNames = { "§aPlace", "§cDelete", "§6Move" };
            player.m_5661_(Component.m_237113_("§7Obsidian mode: " + modeNames[next]), true);
            return;
        }
        List<Block> family = BlockVariants.getFamily(base);
        if (family == null || family.size() <= 1) {
            boolean deleting = nbt.m_128471_("DeleteMode");
            nbt.m_128379_("DeleteMode", !deleting);
            player.m_5661_(Component.m_237113_(!deleting ? "§cMode: §fDelete (only " + base.m_49954_().getString() + ")" : "§aMode: §fPlace"), true);
        } else {
            int next = (nbt.m_128451_("PlaceVariant") + 1) % family.size();
            nbt.m_128405_("PlaceVariant", next);
            player.m_5661_(Component.m_237113_("§bPlacing: §f" + family.get(next).m_49954_().getString()), true);
        }
    }

    /**
     * Runs every tick while the GAME_ICON block is bound. It first sets a ServerPlayer to creative
     * mode if they are in any other mode. The ServerLevel cast below holds because m_5929_ returns
     * on the client.
     */
    private void handleVoidLogic(Level level, Player player) {
        if (player instanceof ServerPlayer sp && sp.f_8941_.m_9290_() != GameType.CREATIVE) sp.m_143403_(GameType.CREATIVE);
        Vec3 look = player.m_146892_().m_82549_(player.m_20154_().m_82490_(8.0));
        ((ServerLevel)level).m_8767_(ParticleTypes.f_123789_, look.f_82479_, look.f_82480_, look.f_82481_, 20, 0.4, 0.4, 0.4, 0.1);
        BlockPos center = BlockPos.m_274446_(look);
        // Covers offsets -2 to 2 on each axis around the point eight blocks ahead, 125 cells in
        // all. Cells whose m_60800_ value is negative are skipped.
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-2, -2, -2), center.m_7918_(2, 2, 2))) {
            if (level.m_8055_(pos).m_60800_(level, pos) >= 0) level.m_46961_(pos, false);
        }
        List<Entity> entities = level.m_45933_(player, new AABB(look.m_82492_(6.0, 6.0, 6.0), look.m_82520_(6, 6, 6)));
        for (Entity e : entities) {
            // Every entity in the 12-block box gets its motion replaced by a speed of 0.4 toward
            // the point. Those with an m_20238_ value below 3.0 also take 8 damage.
            e.m_20256_(look.m_82546_(e.m_20182_()).m_82541_().m_82490_(0.4));
            if (e.m_20238_(look) < 3.0) e.m_6469_(level.m_269111_().m_269341_(), 8.0F);
        }
    }

    /**
     * Reuses the entity whose id is stored under HoldID. If none is stored or it is no longer
     * found, an entity along a 20-block ray is picked, using the ray's box inflated by 2, and its
     * id is stored. m_5551_ removes HoldID, so each hold can grab a new target.
     */
    private void handleHoldLogic(Player player, Level level, CompoundTag nbt) {
        Vec3 targetPos = player.m_146892_().m_82549_(player.m_20154_().m_82490_(6.0));
        Entity target = nbt.m_128441_("HoldID") ? level.m_6815_(nbt.m_128451_("HoldID")) : null;
        if (target == null) {
            Vec3 src = player.m_146892_(); Vec3 end = src.m_82549_(player.m_20154_().m_82490_(20.0));
            EntityHitResult hit = ProjectileUtil.m_37304_(level, player, src, end, new AABB(src, end).m_82400_(2.0), e -> true);
            if (hit != null) { target = hit.m_82443_(); nbt.m_128405_("HoldID", target.m_19879_()); }
        }
        // Motion is set to half the vector toward a point six blocks ahead of the eye. A target
        // four blocks short of that point therefore gets a motion of length 2, and it slows as it
        // nears the point. f_19789_ is reset on every tick.
        if (target != null) { target.m_20256_(targetPos.m_82546_(target.m_20182_()).m_82490_(0.5)); target.f_19789_ = 0; }
    }

    /**
     * Casts a ray up to 50 blocks and, on a block hit, runs the template with "~ ~ ~" replaced by
     * the integer coordinates of the cell against the hit face. For example, hitting the top face
     * of 10 63 -4 runs the command at 10 64 -4. Rays that miss do nothing.
     */
    private void executeRaycastCommand(Player player, String cmd) {
        HitResult hit = player.m_19907_(50.0, 0, false);
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos p = ((BlockHitResult)hit).m_82425_().m_121945_(((BlockHitResult)hit).m_82434_());
            String pos = p.m_123341_() + " " + p.m_123342_() + " " + p.m_123343_();
            player.m_20194_().m_129892_().m_230957_(player.m_20203_().m_81324_(), cmd.replace("~ ~ ~", pos));
        }
    }

    /**
     * Runs when the hold ends, with the same ticksHeld arithmetic as m_5929_. Holds shorter than 6
     * ticks end silently.
     */
    @Override public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!level.f_46443_) {
            int ticksHeld = m_8105_(stack) - timeLeft;
            ExampleMod.LOGGER.fatal("!!! [SEVERE STAFF LOG] ITEM RELEASED (held " + ticksHeld + " ticks) !!!");
            stack.m_41784_().m_128473_("HoldID");
            if (ticksHeld >= 6) {
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundInit.LETGO.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
            }
        }
    }

    /**
     * Advances PowerIndex with wrap-around and builds a label. The keyword powers get fixed names,
     * summon and particle templates show their second word, and setblock shows its fifth. For
     * example, index 5 wraps to 0 and shows lightning_bolt.
     */
    public void cyclePower(ItemStack stack, Player player) {
        CompoundTag nbt = stack.m_41784_(); int next = (nbt.m_128451_("PowerIndex") + 1) % POWERS.length;
        nbt.m_128405_("PowerIndex", next); String raw = POWERS[next]; String display;
        if (raw.equals("FORCE_HOLD")) display = "Force Hold"; else if (raw.equals("SHIELD")) display = "Shield";
        else if (raw.startsWith("summon")) display = raw.split(" ")[1];
        else if (raw.startsWith("setblock")) display = raw.split(" ")[4];
        else if (raw.startsWith("particle")) display = raw.split(" ")[1];
        else display = raw;
        ExampleMod.LOGGER.fatal("!!! [SEVERE STAFF LOG] CYCLED POWER TO: " + display + " !!!");
        player.m_5661_(Component.m_237113_("§dPower: §f" + display), true);
    }

    /**
     * This is the hold length in ticks. m_5929_ and m_5551_ subtract their count from it to get
     * ticks held.
     */
    @Override public int m_8105_(ItemStack stack) { return 72000; }
}
