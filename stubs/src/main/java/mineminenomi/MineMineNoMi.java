// Stand-in for the Mine Mine no Mi mod: its handcuffs items and effects, and a player's faction, bounty and belly.
package mineminenomi;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MineMineNoMi {
    public static void register() {
        for (String name : new String[] {"handcuffs", "kairoseki_handcuffs", "explosive_handcuffs"}) {
            ForgeRegistries.ITEMS.register(new Item(new Item.Properties().func_200917_a(1)).setRegistryName(new ResourceLocation("mineminenomi", name)));
        }
        for (String name : new String[] {"handcuffed", "handcuffed_kairoseki", "handcuffed_explosive"}) {
            ForgeRegistries.POTIONS.register(new Effect().setRegistryName(new ResourceLocation("mineminenomi", name)));
        }
    }

    public static void setFaction(PlayerEntity player, String faction, long bounty) {
        CompoundNBT data = new CompoundNBT();
        data.func_74778_a("faction", faction);
        data.func_74772_a("bounty", bounty);
        data.func_74772_a("belly", 0);
        player.getPersistentData().func_218657_a("mineminenomi", data);
    }
}
