// Stand-in for the host (Minecraft 1.20.1): a sound the client plays.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
}
