// Stand-in for Minecraft's LivingEntity: health, effects, damage and death, the held item and its update each tick.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    public float health = 20, maxHealth = 20;
    public ItemStack mainHand = new ItemStack(null, 0);
    private final Map<Effect, EffectInstance> effects = new HashMap<>();

    public LivingEntity(World world, String name) {
        super(world, name);
    }

    public float func_110143_aJ() {
        return health;
    }

    public float func_110138_aP() {
        return maxHealth;
    }

    public boolean func_70644_a(Effect effect) {
        return effects.containsKey(effect);
    }

    /**
     * Unlike Minecraft, nothing checks whether the effect applies or merges it with a running one:
     * the new instance replaces the old one and the call always reports true.
     */
    public boolean func_195064_c(EffectInstance instance) {
        effects.put(instance.func_188419_a(), instance);
        return true;
    }

    public boolean func_195063_d(Effect effect) {
        return effects.remove(effect) != null;
    }

    public ItemStack func_184614_ca() {
        return mainHand;
    }

    /**
     * Damage comes straight off health here, without Minecraft's armour, invulnerability ticks or
     * attack events.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_70089_S()) return false;
        health = Math.max(0, health - amount);
        if (health == 0) {
            System.out.println(func_145748_c_().getString() + " died (" + source + ")");
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }

    public boolean func_70089_S() {
        return health > 0;
    }

    public void func_174812_G() {
        func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
    }

    public void func_70071_h_() {
        field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
    }
}
