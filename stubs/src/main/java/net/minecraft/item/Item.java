// Stand-in for Minecraft's Item: a kind of item, with its creative tab and stack size.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    public int func_77639_j() {
        return properties.maxStackSize;
    }

    public ItemGroup func_77640_w() {
        return properties.group;
    }

    public static class Properties {
        private ItemGroup group;
        private int maxStackSize = 64;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
