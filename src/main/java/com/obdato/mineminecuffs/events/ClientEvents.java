/*
 * Client-side listener, registered through its annotation, that cancels the opening of the
 * inventory screen. It does so only while the config flag is on and the player has one of two
 * handcuff effects. The effects are looked up by registry name on each check rather than kept as
 * references.
 */
package com.obdato.mineminecuffs.events;

import com.obdato.mineminecuffs.MineMineCuffs;
import com.obdato.mineminecuffs.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = MineMineCuffs.MOD_ID, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onGuiOpen(GuiOpenEvent event) {
        if (!ModConfig.PREVENT_INVENTORY_WHEN_CUFFED.get()) return;

        // Because instanceof is used, subclasses of InventoryScreen are blocked too. Every other
        // screen passes through.
        if (event.getGui() instanceof InventoryScreen) {
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) {
                // Either effect is enough. The explosive one is checked only when the kairoseki
                // one is absent.
                boolean isCuffed = hasEffect(player, "mineminenomi:handcuffed_kairoseki") ||
                        hasEffect(player, "mineminenomi:handcuffed_explosive");

                if (isCuffed) {
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * If the registry lookup finds nothing, this returns false instead of passing a null effect to
     * the player check.
     */
    private static boolean hasEffect(PlayerEntity player, String effectId) {
        Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(effectId));
        return effect != null && player.func_70644_a(effect);
    }
}
