// Stand-in for Minecraft's Explosion: how an explosion treats blocks.
package net.minecraft.world;

public class Explosion {
    public enum Mode {
        BREAK
    }
}
