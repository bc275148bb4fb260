// Stand-in for Minecraft's Effects: the vanilla effects the mod uses.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect field_76440_q = ForgeRegistries.POTIONS.register(new Effect().setRegistryName(new ResourceLocation("blindness")));
}
