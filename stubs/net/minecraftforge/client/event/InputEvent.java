// Stand-in for the host (Forge 47): input events.
package net.minecraftforge.client.event;

public class InputEvent {
    public record Key(int getKey) {}
}
