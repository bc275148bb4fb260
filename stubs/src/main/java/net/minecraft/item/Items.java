// Stand-in for Minecraft's Items: the vanilla items the mod uses.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_151058_ca = register("lead");
    public static final Item field_151043_k = register("gold_ingot");

    private static Item register(String name) {
        return ForgeRegistries.ITEMS.register(new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name)));
    }
}
