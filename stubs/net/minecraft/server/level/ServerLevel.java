// Stand-in for the host (Minecraft 1.20.1): the server's level, which keeps the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public final MinecraftServer server = new MinecraftServer();
    public final List<Particles> particles = new ArrayList<>();

    public record Particles(ParticleOptions type, Vec3 pos, int count) {}

    /**
     * The particles are only recorded here, and the call returns count, while the game returns the
     * number of players sent to.
     */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, new Vec3(x, y, z), count));
        return count;
    }
}
