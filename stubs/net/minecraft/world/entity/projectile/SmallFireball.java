// Stand-in for the host (Minecraft 1.20.1): a small fireball, flying along the power it is given.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SmallFireball extends Projectile {
    public SmallFireball(Level level, LivingEntity owner, double x, double y, double z) {
        super("minecraft:small_fireball", level, owner);
        // Unit motion here; Minecraft keeps the direction as a power of 0.1 per tick.
        m_20256_(new Vec3(x, y, z).m_82541_());
    }
}
