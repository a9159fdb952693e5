// Stand-in for the host (Forge 47): fills one creative tab.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record BuildCreativeModeTabContentsEvent(ResourceLocation getTabKey, List<Item> items) {
    public void m_246326_(ItemLike item) { items.add(item.m_5456_()); }
}
