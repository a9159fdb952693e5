// Stand-in for the host (Forge 47): a registry mapping ids to objects and back; a minecraft id it lacks is made when asked for, and an unknown id gives the default.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Function<String, T> vanilla;
    private final ResourceLocation defaultId;

    public IForgeRegistry(Function<String, T> vanilla, String defaultId) {
        this.vanilla = vanilla;
        this.defaultId = defaultId == null ? null : new ResourceLocation(defaultId);
    }

    T register(ResourceLocation id, T value) { byId.put(id, value); byValue.put(value, id); return value; }

    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Set<ResourceLocation> getKeys() { return byId.keySet(); }

    public T getValue(ResourceLocation id) {
        T value = byId.get(id);
        // Makes missing minecraft entries on demand; Forge holds all vanilla entries from the
        // start.
        if (value == null && vanilla != null && id.getNamespace().equals("minecraft") && !id.getPath().isEmpty()) value = register(id, vanilla.apply(id.getPath()));
        return value != null || defaultId == null ? value : getValue(defaultId);
    }
}
