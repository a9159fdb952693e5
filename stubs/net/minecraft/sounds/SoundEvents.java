// Stand-in for the host (Minecraft 1.20.1): the game's sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public record Holder<T>(T m_203334_) {}

    public static final Holder<SoundEvent> f_12214_ = new Holder<>(SoundEvent.m_262824_(new ResourceLocation("block.note_block.harp")));
    public static final SoundEvent f_12316_ = SoundEvent.m_262824_(new ResourceLocation("entity.player.attack.strong"));
}
