// Stand-in for the host (Minecraft 1.20.1): a particle, known by its id.
package net.minecraft.core.particles;

public interface ParticleOptions {
    String id();
}
