// Stand-in for the host (Minecraft 1.20.1): a packet buffer; the mod's packets write nothing into it.
package net.minecraft.network;

public class FriendlyByteBuf {}
