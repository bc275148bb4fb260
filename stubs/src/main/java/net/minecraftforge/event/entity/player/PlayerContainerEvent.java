// Stand-in for Forge's PlayerContainerEvent: a player's container screen opens.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerContainerEvent extends PlayerEvent {
    public PlayerContainerEvent(PlayerEntity player) {
        super(player);
    }

    public static class Open extends PlayerContainerEvent {
        public Open(PlayerEntity player) {
            super(player);
        }
    }
}
