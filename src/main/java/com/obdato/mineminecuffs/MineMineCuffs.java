/*
 * Mod entry point that Forge constructs for the id below. The constructor attaches the item and
 * sound registrations to the mod event bus, registers the common config spec, adds a setup
 * listener that only logs, and registers a HandcuffEvents instance on the game-wide Forge bus,
 * which is separate from the mod bus.
 */
package com.obdato.mineminecuffs;

import com.obdato.mineminecuffs.events.HandcuffEvents;
import com.obdato.mineminecuffs.init.ModItems;
import com.obdato.mineminecuffs.init.ModSounds;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(MineMineCuffs.MOD_ID)
public class MineMineCuffs {
    public static final String MOD_ID = "mineminecuffs";
    public static final Logger LOGGER = LogManager.getLogger();

    public MineMineCuffs() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);

        // Fully qualified because the Forge ModConfig type is imported under the same simple name;
        // this registers the mod's own spec as a COMMON config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.obdato.mineminecuffs.config.ModConfig.SPEC);

        modEventBus.addListener(this::setup);

        MinecraftForge.EVENT_BUS.register(new HandcuffEvents());
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("MineMineCuffs has been loaded successfully!");
    }
}
