// Stand-in for Minecraft's InventoryScreen: the player's inventory screen.
package net.minecraft.client.gui.screen.inventory;

public class InventoryScreen {
}
