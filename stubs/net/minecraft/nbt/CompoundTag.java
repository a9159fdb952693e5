// Stand-in for the host (Minecraft 1.20.1): an item's data tag; a missing string reads "", an int 0, a boolean false.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * Booleans read as int 0 here; Minecraft reads them as 1 or 0.
     */
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public String m_128461_(String key) { return get(key) instanceof String s ? s : ""; }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean b && b; }
    public void m_128473_(String key) { remove(key); }
}
