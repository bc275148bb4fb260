// Stand-in for Minecraft's DamageSource: the kind of damage and the entity that dealt it.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
    public static final DamageSource field_76376_m = new DamageSource("magic", null);
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld", null);
    private final String type;
    private final Entity entity;

    public DamageSource(String type, Entity entity) {
        this.type = type;
        this.entity = entity;
    }

    public Entity func_76346_g() {
        return entity;
    }

    @Override
    public String toString() {
        return type;
    }
}
