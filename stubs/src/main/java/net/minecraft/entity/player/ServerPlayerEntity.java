// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with the container it has open.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class ServerPlayerEntity extends PlayerEntity {
    public Object openContainer;

    public ServerPlayerEntity(World world, String name) {
        super(world, name);
        world.func_73046_m().func_184103_al().func_181057_v().add(this);
    }

    public void func_71053_j() {
        openContainer = null;
    }
}
