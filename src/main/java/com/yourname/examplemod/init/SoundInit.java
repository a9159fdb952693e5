/*
 * Registers two sound events, use and letgo, in the mod's sound registry. Each registry name
 * equals the path of the ResourceLocation the event is created with, both under the mod id, so
 * renaming one string means renaming the other too.
 */
package com.yourname.examplemod.init;

import com.yourname.examplemod.ExampleMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ExampleMod.MOD_ID);

    public static final RegistryObject<SoundEvent> USE =
            SOUND_EVENTS.register("use", () -> SoundEvent.m_262824_(new ResourceLocation(ExampleMod.MOD_ID, "use")));

    public static final RegistryObject<SoundEvent> LETGO =
            SOUND_EVENTS.register("letgo", () -> SoundEvent.m_262824_(new ResourceLocation(ExampleMod.MOD_ID, "letgo")));
}
