// Stand-in for the host (Minecraft 1.20.1): the entity model set, unused by this stand-in.
package net.minecraft.client.model.geom;

/**
 * Empty here; Minecraft's set bakes entity model layers.
 */
public class EntityModelSet {}
