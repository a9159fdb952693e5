// Stand-in for the host (Minecraft 1.20.1): a player, who keeps the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<String> actionBar = new ArrayList<>();

    public Player(Level level) { super(new EntityType<>("minecraft:player", 0.6F, 1.8F), level); }

    /**
     * Chat messages are dropped; only action bar text is kept.
     */
    public void m_5661_(Component message, boolean onActionBar) { if (onActionBar) actionBar.add(message.getString()); }
}
