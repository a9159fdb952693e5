// Stand-in for the host (Minecraft 1.20.1): the player on the server, with a game mode.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final GameMode f_8941_ = new GameMode();

    public ServerPlayer(ServerLevel level) { super(level); }

    public static class GameMode {
        private GameType type = GameType.SURVIVAL;

        public GameType m_9290_() { return type; }
    }

    /**
     * Changes only the type; Minecraft also updates abilities and informs clients.
     */
    public boolean m_143403_(GameType type) {
        if (f_8941_.type == type) return false;
        f_8941_.type = type;
        return true;
    }
}
