// Stand-in for the host (Forge 47): which way a message goes.
package net.minecraftforge.network;

/**
 * Only PLAY_TO_SERVER here; Forge also has client and login directions.
 */
public enum NetworkDirection { PLAY_TO_SERVER }
