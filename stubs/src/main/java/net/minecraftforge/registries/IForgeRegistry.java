// Stand-in for Forge's registry: entries by their registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public V register(V value) {
        entries.put(value.getRegistryName(), value);
        return value;
    }

    /**
     * Unknown names give null; Forge's defaulted registries return their default.
     */
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }
}
