// Stand-in for the host (Minecraft 1.20.1): the server and its command dispatcher, which keeps each command it is given (commands are not run).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    public final List<String> commands = new ArrayList<>();

    public MinecraftServer m_129892_() { return this; }
    /**
     * Always 1 here, whatever the command would return.
     */
    public int m_230957_(Object source, String command) { commands.add(command); return 1; }
}
