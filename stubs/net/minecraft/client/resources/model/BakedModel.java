// Stand-in for the host (Minecraft 1.20.1): a baked model, known by the model it was made from.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record BakedModel(ResourceLocation id) {}
