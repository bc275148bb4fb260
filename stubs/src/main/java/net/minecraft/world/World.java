// Stand-in for Minecraft's World: its side, its server's players, and the sounds and explosions in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class World {
    public final List<String> log = new ArrayList<>();
    private final MinecraftServer server;

    // A world without a server is the client's.
    public World(MinecraftServer server) {
        this.server = server;
    }

    public boolean func_201670_d() {
        return server == null;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public PlayerEntity func_217371_b(UUID uuid) {
        for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
            if (player.func_110124_au().equals(uuid)) return player;
        }
        return null;
    }

    /**
     * Only logs the blast, where Minecraft would damage entities and break blocks.
     */
    public void func_217385_a(Entity exploder, double x, double y, double z, float power, Explosion.Mode mode) {
        log("explosion " + power + " at " + x + " " + y + " " + z);
    }

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        log("sound " + sound + " at " + x + " " + y + " " + z);
    }

    private void log(String line) {
        log.add(line);
        System.out.println(line);
    }
}
