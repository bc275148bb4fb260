// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187635_cQ = new SoundEvent(new ResourceLocation("entity.item.break"));
    public static final SoundEvent field_232697_bz_ = new SoundEvent(new ResourceLocation("block.chain.break"));
}
