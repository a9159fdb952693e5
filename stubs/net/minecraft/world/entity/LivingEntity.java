// Stand-in for the host (Minecraft 1.20.1): a living entity with health, effects, hands and item use.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;
    public final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
    public final Map<MobEffects.MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private InteractionHand usedHand;
    private int useTicksLeft;

    public LivingEntity(EntityType<?> type, Level level) { super(type, level); }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public ItemStack m_21205_() { return hands[0]; }
    public boolean m_6117_() { return usedHand != null; }
    public InteractionHand m_7655_() { return usedHand == null ? InteractionHand.MAIN_HAND : usedHand; }
    public RandomSource m_217043_() { return level.m_213780_(); }
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.m_19544_(), effect); return true; }

    public void m_6672_(InteractionHand hand) { usedHand = hand; useTicksLeft = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand)); }

    /** One tick of use, as the game calls it: the item hears the ticks left, then one is spent. */
    public void tickUsingItem() {
        // The game finishes the use when the ticks run out, but here it never ends by itself.
        if (usedHand != null) m_21120_(usedHand).m_41720_().m_5929_(level, this, m_21120_(usedHand), useTicksLeft--);
    }

    public void releaseUsingItem() {
        if (usedHand == null) return;
        ItemStack stack = m_21120_(usedHand);
        usedHand = null;
        stack.m_41720_().m_5551_(stack, level, this, useTicksLeft);
    }

    /**
     * No armour, effects or invulnerability time lessen the damage here, and death removes the
     * entity at once.
     */
    @Override public boolean m_6469_(Level.DamageSource source, float amount) {
        if (health <= 0) return false;
        health -= amount;
        if (health <= 0) level.entities.remove(m_19879_());
        return true;
    }
}
