// Stand-in for Minecraft: hands the client's clicks to the server's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void handleInventoryButtonClick(int containerId, int buttonId) {
		Player player = minecraft.player;
		if (player.containerMenu != null && player.containerMenu.containerId == containerId) {
			player.containerMenu.clickMenuButton(player, buttonId);
		}
	}
}
