// Stand-in for the host (Forge 47): network events.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** A message's context on the server: who sent it; queued work runs on the server at once. */
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }

        public ServerPlayer getSender() { return sender; }
        public void enqueueWork(Runnable work) { work.run(); }
        /**
         * Ignored here; Forge records the handled flag.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
