package com.yourname.examplemod.client;

import com.yourname.examplemod.ExampleMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client registrations on the mod bus: the switch key, and the staff model that StaffItemRenderer
 * loads, which no item names and so must be asked for.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent event) {
        event.register(ClientEvents.CYCLE_KEY);
    }

    @SubscribeEvent
    public static void onRegisterModels(ModelEvent.RegisterAdditional event) {
        // Without this request the model is never loaded, and StaffClientTest shows the staff is
        // then not drawn at all.
        event.register(new ResourceLocation(ExampleMod.MOD_ID, "item/staff_model"));
    }
}
