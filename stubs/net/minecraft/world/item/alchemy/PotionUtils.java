// Stand-in for the host (Minecraft 1.20.1): writes potion effects into an item's tag.
package net.minecraft.world.item.alchemy;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43552_(ItemStack stack, Collection<MobEffectInstance> effects) {
        // Replaces any earlier effects and writes even an empty list; the game appends and skips
        // empty input.
        stack.m_41784_().put("CustomPotionEffects", List.copyOf(effects));
        return stack;
    }
}
