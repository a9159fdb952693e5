// Stand-in for the host (Minecraft 1.20.1): an entity with id, position, rotation, motion and box.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int lastId;
    private final int id = ++lastId;
    public final EntityType<?> type;
    public final Level level;
    public Vec3 position = new Vec3(0, 0, 0), motion = new Vec3(0, 0, 0);
    public float yRot, xRot, f_19789_;
    public boolean f_19864_, shiftKeyDown;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public record CommandSource(Entity entity) {
        public CommandSource m_81324_() { return this; }
    }

    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level instanceof ServerLevel sl ? sl.server : null; }
    public CommandSource m_20203_() { return new CommandSource(this); }
    public Level.DamageSources m_269291_() { return level.m_269111_(); }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }
    /**
     * Eye height here is 0.9 of the type's height, while the game takes it from the entity's
     * dimensions: 0.85 of the height by default, or 1.62 for a standing player.
     */
    public Vec3 m_146892_() { return position.m_82520_(0, type.height * 0.9, 0); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 m) { motion = m; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public double m_20238_(Vec3 v) { return Math.pow(position.m_82546_(v).length(), 2); }
    public float m_20270_(Entity e) { return (float) position.m_82546_(e.position).length(); }
    public boolean m_6144_() { return shiftKeyDown; }
    public boolean m_6469_(Level.DamageSource source, float amount) { return false; }

    public AABB m_20191_() {
        double r = type.width / 2;
        return new AABB(position.m_82492_(r, 0, r), position.m_82520_(r, type.height, r));
    }

    /** Traces the look from the eyes through the blocks. */
    public HitResult m_19907_(double distance, float partialTicks, boolean hitFluids) {
        Vec3 eye = m_146892_();
        // Here hitFluids and partialTicks are ignored, while the game also clips fluids when
        // hitFluids is true.
        return level.m_45547_(new ClipContext(eye, eye.m_82549_(m_20154_().m_82490_(distance)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this));
    }

    @Override public String toString() { return type.id + " #" + id; }
}
