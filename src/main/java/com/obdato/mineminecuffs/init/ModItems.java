/*
 * Declares four plain items under the "mineminecuffs" namespace through one deferred register.
 * Forge runs each supplier only when item registration fires, so the static handles resolve to
 * real instances only after that point; the three keys share identical properties.
 */
package com.obdato.mineminecuffs.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    /**
     * Calling get() on any handle below before registration has run fails, because its supplier
     * has not yet produced the item.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mineminecuffs");

    public static final RegistryObject<Item> HANDCUFFS_KEY = ITEMS.register("handcuffs_key",
            () -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));

    public static final RegistryObject<Item> KAIROSEKI_HANDCUFFS_KEY = ITEMS.register("kairoseki_handcuffs_key",
            () -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));

    public static final RegistryObject<Item> EXPLOSIVE_HANDCUFFS_KEY = ITEMS.register("explosive_handcuffs_key",
            () -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)));

    /**
     * This differs from the three keys only by passing 16 rather than 1 to func_200917_a.
     */
    public static final RegistryObject<Item> LOCKPICK = ITEMS.register("lockpick",
            () -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(16)));
}
