/*
 * Loads the mod through ForgeLoader and then checks what it registered: four key and lockpick
 * items with their stack sizes and creative tab, two sound events, and the common config spec with
 * its count of values.
 */
package com.obdato.mineminecuffs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obdato.mineminecuffs.config.ModConfig;

import example.ForgeLoader;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class MineMineCuffsTest {

    @Test
    void loadRegistersItemsSoundsAndConfig() {
        ForgeLoader.load();
        String[] items = {"handcuffs_key", "kairoseki_handcuffs_key", "explosive_handcuffs_key", "lockpick"};
        // Sizes line up with items by index: the three keys must stack to one and the lockpick to
        // sixteen.
        int[] stackSizes = {1, 1, 1, 16};
        for (int i = 0; i < items.length; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(MineMineCuffs.MOD_ID, items[i]));
            assertEquals(stackSizes[i], item.func_77639_j());
            assertSame(ItemGroup.field_78026_f, item.func_77640_w());
        }
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(MineMineCuffs.MOD_ID, "explosive_timer")));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(MineMineCuffs.MOD_ID, "handcuffs_lock")));
        assertSame(ModConfig.SPEC, ModLoadingContext.get().configs.get(net.minecraftforge.fml.config.ModConfig.Type.COMMON));
        // The spec is expected to hold eleven values, so adding or removing an option changes this
        // number.
        assertEquals(11, ModConfig.SPEC.values.size());
    }
}
