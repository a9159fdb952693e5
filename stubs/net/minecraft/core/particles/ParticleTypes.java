// Stand-in for the host (Minecraft 1.20.1): the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123758_ = () -> "minecraft:note", f_123789_ = () -> "minecraft:reverse_portal", f_123809_ = () -> "minecraft:enchant";
}
