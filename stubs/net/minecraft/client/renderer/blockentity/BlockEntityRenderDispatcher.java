// Stand-in for the host (Minecraft 1.20.1): the block entity render dispatcher, unused by this stand-in.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {}
