// Stand-in for the host (Minecraft 1.20.1): an effect with duration and amplifier.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects.MobEffect m_19544_, int m_19557_, int m_19564_, boolean ambient, boolean visible) {
    public MobEffectInstance(MobEffects.MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
}
