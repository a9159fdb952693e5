// Stand-in for the host (Minecraft 1.20.1): a key binding that counts its clicks.
package net.minecraft.client;

public class KeyMapping {
    public final int key;
    private int clicks;

    /**
     * Name and category are ignored here; Minecraft's constructor registers the mapping under its
     * name.
     */
    public KeyMapping(String name, int key, String category) { this.key = key; }

    public void click() { clicks++; }
    public boolean m_90859_() { if (clicks == 0) return false; clicks--; return true; }
}
