// Stand-in for the host (Minecraft 1.20.1): what an interaction came to.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, CONSUME, PASS }
