// Stand-in for the host (Minecraft 1.20.1): a vertex buffer that keeps the positions it is given.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class VertexConsumer {
    public final List<Vector3f> vertices = new ArrayList<>();

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { vertices.add(pose.transformPosition(x, y, z, new Vector3f())); return this; }
    /**
     * Ignores colour, unlike the game.
     */
    public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
    public void m_5752_() {}
}
