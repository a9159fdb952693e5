// Stand-in for the host (Minecraft 1.20.1): a projectile, starting at its owner's eyes.
package net.minecraft.world.entity.projectile;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
    public Projectile(String id, Level level, Entity owner) {
        super(new EntityType<>(id, 0.25F, 0.25F), level);
        Vec3 eye = owner.m_146892_();
        m_6034_(eye.f_82479_, eye.f_82480_ - 0.1, eye.f_82481_);
    }

    /**
     * Unlike the game, shooting leaves the rotation unchanged here, and only the motion is set.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        RandomSource r = level.m_213780_();
        double spread = 0.0075 * inaccuracy;
        m_20256_(new Vec3(x, y, z).m_82541_().m_82520_(r.nextGaussian() * spread, r.nextGaussian() * spread, r.nextGaussian() * spread).m_82490_(velocity));
    }
}
