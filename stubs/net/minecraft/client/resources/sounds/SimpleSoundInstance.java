// Stand-in for the host (Minecraft 1.20.1): a sound with its place and settings.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public record SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
        boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative) implements SoundInstance {}
