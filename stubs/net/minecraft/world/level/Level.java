// Stand-in for the host (Minecraft 1.20.1): a flat world of blocks by position, with entities, sounds, time and a seeded random.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    /** Below this height the ground is grass; above it, air. */
    public static final int GROUND = 64;
    /**
     * This is fixed to false, so callers always take the server path; the game's client level has
     * it true.
     */
    public final boolean f_46443_ = false;
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final RandomSource random = new RandomSource(42);
    private final DamageSources damageSources = new DamageSources();
    private long time;

    public record Sound(SoundEvent sound, Vec3 pos, float volume, float pitch) {}
    public record DamageSource(String id, Entity attacker) {}

    public static class DamageSources {
        public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }
        public DamageSource m_269341_() { return new DamageSource("outOfWorld", null); }
    }

    public RandomSource m_213780_() { return random; }
    public DamageSources m_269111_() { return damageSources; }
    public long m_46467_() { return time; }

    public BlockState ground(BlockPos pos) { return (pos.m_123342_() < GROUND ? Blocks.f_50440_ : Blocks.f_50016_).m_49966_(); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, ground(pos)); }

    /**
     * Unlike the game, the old block gets no removal hook and no neighbour is updated.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        return true;
    }

    /**
     * Drops the block's own item rather than its loot-table drops, and shows no breaking effect.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        m_46597_(pos, Blocks.f_50016_.m_49966_());
        if (drop) Block.m_49840_(this, pos, new ItemStack(state.m_60734_()));
        return true;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, new Vec3(x, y, z), volume, pitch));
    }

    public Entity m_6815_(int id) { return entities.get(id); }
    /**
     * Always succeeds and replaces any entity with the same id, whereas the game can refuse an
     * entity.
     */
    public boolean m_7967_(Entity entity) { entities.put(entity.m_19879_(), entity); return true; }
    public List<Entity> m_45933_(Entity except, AABB box) { return m_6249_(except, box, e -> true); }
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6443_(Entity.class, box, e -> e != except && filter.test(e)); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values())
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** Walks the ray in small steps; the first solid block is hit through the face it was entered by, else a miss at the ray's end. */
    public BlockHitResult m_45547_(ClipContext clip) {
        // Any non-air block stops the ray as a full cube, and the clip's block and fluid modes are
        // ignored.
        Vec3 ray = clip.to().m_82546_(clip.from());
        BlockPos last = BlockPos.m_274446_(clip.from());
        int steps = (int) (ray.length() * 64) + 1;
        for (int i = 1; i <= steps; i++) {
            BlockPos pos = BlockPos.m_274446_(clip.from().m_82549_(ray.m_82490_((double) i / steps)));
            if (pos.equals(last)) continue;
            Direction face = Direction.m_122372_(last.m_123341_() - pos.m_123341_(), last.m_123342_() - pos.m_123342_(), last.m_123343_() - pos.m_123343_());
            if (!m_8055_(pos).m_60795_()) return new BlockHitResult(HitResult.Type.BLOCK, pos, face);
            last = pos;
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.m_274446_(clip.to()), Direction.m_122372_((float) -ray.f_82479_, (float) -ray.f_82480_, (float) -ray.f_82481_));
    }

    /** One server tick: time passes and every entity moves by its motion; living ones then lose half of it, as to friction. */
    public void tick() {
        time++;
        for (Entity e : entities.values()) {
            e.position = e.position.m_82549_(e.motion);
            if (e instanceof LivingEntity) e.motion = e.motion.m_82490_(0.5);
        }
    }
}
