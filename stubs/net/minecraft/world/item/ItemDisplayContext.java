// Stand-in for the host (Minecraft 1.20.1): where an item is drawn.
package net.minecraft.world.item;

/**
 * Holds only one of the game's display contexts.
 */
public enum ItemDisplayContext { FIRST_PERSON_RIGHT_HAND }
