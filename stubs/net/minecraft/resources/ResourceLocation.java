// Stand-in for the host (Minecraft 1.20.1): a namespaced id; a bare path is in "minecraft".
package net.minecraft.resources;

public record ResourceLocation(String getNamespace, String getPath) {
    /**
     * No character check here, unlike Minecraft, which throws on invalid ids.
     */
    public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

    public static ResourceLocation m_135820_(String id) { return new ResourceLocation(id); }

    @Override public String toString() { return getNamespace + ":" + getPath; }
}
