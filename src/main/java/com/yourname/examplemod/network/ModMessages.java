/*
 * Sets up one versioned network channel and sends the staff's two client-to-server packets over
 * it. register must run before sendToServer, because INSTANCE stays null until then.
 */
package com.yourname.examplemod.network;

import com.yourname.examplemod.ExampleMod;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL = "1";
    private static SimpleChannel INSTANCE;

    /**
     * Builds the mod's channel and registers both server-bound packets on it, with ids in order.
     */
    public static void register() {
        // Each side accepts the other only when it reports the same PROTOCOL string, so changing
        // PROTOCOL shuts out peers that still send the old value.
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(ExampleMod.MOD_ID, "messages"),
                () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);
        // Ids follow registration order, so both sides must register the packets in this same
        // order for an id to map to the same class.
        int id = 0;
        INSTANCE.registerMessage(id++, ServerboundStaffCyclePacket.class, ServerboundStaffCyclePacket::toBytes,
                ServerboundStaffCyclePacket::new, ServerboundStaffCyclePacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        INSTANCE.registerMessage(id++, ServerboundStaffPlacementPacket.class, ServerboundStaffPlacementPacket::toBytes,
                ServerboundStaffPlacementPacket::new, ServerboundStaffPlacementPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    /**
     * Generic in the message type; the channel picks the encoder registered for the message's
     * class.
     */
    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
