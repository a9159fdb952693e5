// Stand-in for the host (Minecraft 1.20.1): a thrown potion, holding its potion item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    public ItemStack item;

    public ThrownPotion(Level level, LivingEntity owner) { super("minecraft:potion", level, owner); }

    public void m_37446_(ItemStack item) { this.item = item; }

    @Override public String toString() { return super.toString() + " " + item; }
}
