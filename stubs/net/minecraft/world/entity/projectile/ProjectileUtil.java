// Stand-in for the host (Minecraft 1.20.1): finds the nearest entity whose box a segment crosses.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter) {
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : level.m_6249_(shooter, area, filter)) {
            double t = e.m_20191_().m_82400_(0.3).clip(from, to);
            if (t >= 0 && t < best) { best = t; nearest = e; }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
