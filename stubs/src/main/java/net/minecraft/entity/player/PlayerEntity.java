// Stand-in for Minecraft's PlayerEntity: a player with an inventory and a game mode.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public boolean creative;

    public PlayerEntity(World world, String name) {
        super(world, name);
    }

    public boolean func_184812_l_() {
        return creative;
    }
}
