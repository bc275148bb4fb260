// Stand-in for Minecraft's PlayerInventory: the stacks a player carries.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Always appends; Minecraft merges stacks and refuses when full.
     */
    public boolean func_70441_a(ItemStack stack) {
        return items.add(stack);
    }
}
