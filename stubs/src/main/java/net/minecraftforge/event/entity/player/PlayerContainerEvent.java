// Stand-in for Forge's PlayerContainerEvent: a player's container screen opens.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerContainerEvent extends LivingEvent {
    public PlayerContainerEvent(PlayerEntity player) {
        super(player);
    }

    public PlayerEntity getPlayer() {
        return (PlayerEntity) getEntityLiving();
    }

    public static class Open extends PlayerContainerEvent {
        public Open(PlayerEntity player) {
            super(player);
        }
    }
}
