// Stand-in for Minecraft: the client, sharing the one world and player with the server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	private static Minecraft instance;

	public final Level level;
	public final Player player;
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
	public final Font font = new Font();
	public AbstractContainerScreen<?> screen;

	public Minecraft(Level level, Player player) {
		this.level = level;
		this.player = player;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	/** Shows the screen in a window of 427 by 240 GUI pixels. */
	public void setScreen(AbstractContainerScreen<?> screen) {
		this.screen = screen;
		screen.init(this, 427, 240);
	}
}
