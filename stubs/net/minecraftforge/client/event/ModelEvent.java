// Stand-in for the host (Forge 47): model events.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ModelEvent {
    /** Asks the model manager to load a model that no block or item names. */
    public static class RegisterAdditional {
        public void register(ResourceLocation model) { Minecraft.m_91087_().m_91304_().additional.add(model); }
    }
}
