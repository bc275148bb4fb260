/*
 * Registers two sound events through a deferred register; each supplier builds a SoundEvent whose
 * ResourceLocation repeats the registry name, so the sound id and the registry key match.
 */
package com.obdato.mineminecuffs.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mineminecuffs");

    /**
     * Renaming an entry means changing its ResourceLocation path as well, or the sound id and the
     * registry key diverge.
     */
    public static final RegistryObject<SoundEvent> EXPLOSIVE_TIMER = SOUNDS.register("explosive_timer",
            () -> new SoundEvent(new ResourceLocation("mineminecuffs", "explosive_timer")));

    public static final RegistryObject<SoundEvent> HANDCUFFS_LOCK = SOUNDS.register("handcuffs_lock",
            () -> new SoundEvent(new ResourceLocation("mineminecuffs", "handcuffs_lock")));
}
