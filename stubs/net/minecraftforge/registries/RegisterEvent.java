// Stand-in for the host (Forge 47): fired once for each registry while the mod loads.
package net.minecraftforge.registries;

public record RegisterEvent(IForgeRegistry<?> registry) {}
