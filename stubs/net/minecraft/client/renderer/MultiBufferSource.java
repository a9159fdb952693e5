// Stand-in for the host (Minecraft 1.20.1): buffers by render type; ending a batch keeps its vertices as drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> open = new HashMap<>();
        public final Map<RenderType, VertexConsumer> drawn = new HashMap<>();

        /**
         * Types stay open together; Minecraft ends the last shared batch on a switch.
         */
        public VertexConsumer m_6299_(RenderType type) { return open.computeIfAbsent(type, t -> new VertexConsumer()); }

        public void m_109912_(RenderType type) {
            VertexConsumer batch = open.remove(type);
            if (batch != null) drawn.computeIfAbsent(type, t -> new VertexConsumer()).vertices.addAll(batch.vertices);
        }
    }
}
