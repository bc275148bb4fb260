// Stand-in for Minecraft's Entity: a thing in a world, with its name, place, motion, chat and data.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    public final World field_70170_p;
    public final List<String> messages = new ArrayList<>();
    public double x, y, z;
    public Vector3d motion = new Vector3d(0, 0, 0);
    public boolean field_70160_al;
    public boolean field_70133_I; // velocity changed: the server sends the motion to the entity's client
    public int field_70173_aa;
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final CompoundNBT persistentData = new CompoundNBT();

    public Entity(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public StringTextComponent func_145748_c_() {
        return new StringTextComponent(name);
    }

    /**
     * Records the text and prints it with formatting codes stripped, where Minecraft would send
     * the message to the player's client.
     */
    public void func_145747_a(StringTextComponent message, UUID sender) {
        messages.add(message.getString());
        System.out.println("[chat to " + name + "] " + message.getString().replaceAll("\u00a7.", ""));
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public void func_213317_d(Vector3d motion) {
        this.motion = motion;
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }
}
