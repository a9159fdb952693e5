/*
 * Serverbound packet with no payload, so its constructors and toBytes read and write nothing.
 * handle queues work that finds the sender, takes the stack from m_21205_ and, only when its item
 * is a StaffItem, calls cyclePlacement on it.
 */
package com.yourname.examplemod.network;

import com.yourname.examplemod.item.StaffItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;

public class ServerboundStaffPlacementPacket {

    public ServerboundStaffPlacementPacket() {}
    public ServerboundStaffPlacementPacket(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> sup) {
        sup.get().enqueueWork(() -> {
            ServerPlayer p = sup.get().getSender();
            if (p == null) return;
            Item heldItem = p.m_21205_().m_41720_();
            if (heldItem instanceof StaffItem s) {
                s.cyclePlacement(p.m_21205_(), p);
            }
        });
        // Runs right away; the queued lambda runs later.
        sup.get().setPacketHandled(true);
    }
}
