/*
 * Posts a GuiOpenEvent for the inventory screen with the client player under no cuff effect and
 * under each of the three cuff effects. It expects the event to be cancelled only under the
 * kairoseki and explosive effects.
 */
package com.obdato.mineminecuffs.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ForgeLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class ClientEventsTest {

    @Test
    void inventoryScreenStaysShutInKairosekiOrExplosiveCuffs() {
        ForgeLoader.load();
        String[] effects = {null, "handcuffed", "handcuffed_kairoseki", "handcuffed_explosive"};
        for (String effect : effects) {
            // A new player on each pass keeps the effects of the previous pass from carrying over.
            PlayerEntity player = new PlayerEntity(new World(null), "Client");
            if (effect != null) {
                player.func_195064_c(new EffectInstance(ForgeRegistries.POTIONS.getValue(new ResourceLocation("mineminenomi", effect)), 100, 0, false, false));
            }
            Minecraft.func_71410_x().field_71439_g = player;
            // post returns whether a listener cancelled the event. The effect name is the failure
            // message, with null standing for no cuffs.
            assertEquals(effect != null && !effect.equals("handcuffed"), MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(new InventoryScreen())), String.valueOf(effect));
        }
    }
}
