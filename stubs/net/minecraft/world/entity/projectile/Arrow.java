// Stand-in for the host (Minecraft 1.20.1): an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends Projectile {
    public boolean critical;

    public Arrow(Level level, LivingEntity owner) { super("minecraft:arrow", level, owner); }

    public void m_36762_(boolean critical) { this.critical = critical; }
}
