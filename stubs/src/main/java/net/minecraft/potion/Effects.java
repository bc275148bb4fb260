// Stand-in for Minecraft's Effects: the vanilla effects the mod uses.
package net.minecraft.potion;

public class Effects {
    public static final Effect field_76440_q = new Effect();
}
