// Stand-in for Minecraft: the player, with its inventory and the menu it has open.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
	/** The messages shown to the player, newest last. */
	public final List<Component> shownMessages = new ArrayList<>();
	public AbstractContainerMenu containerMenu;

	private final Level level;
	private final String name;
	private final UUID uuid;
	private final Inventory inventory = new Inventory(this);
	private int containerCounter;

	public Player(Level level, String name) {
		this.level = level;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(name.getBytes());
	}

	public Level level() {
		return level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getPlainTextName() {
		return name;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getMainHandItem() {
		return inventory.getSelectedItem();
	}

	public void displayClientMessage(Component message, boolean overlay) {
		shownMessages.add(message);
	}

	/**
	 * Closes the open menu, makes the provider's menu and, when this is the client's player, the
	 * screen that is bound to its type.
	 */
	public void openMenu(MenuProvider provider) {
		if (containerMenu != null) {
			closeContainer();
		}
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, inventory, this);
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft != null && minecraft.player == this) {
			MenuScreens.create(containerMenu, minecraft, provider.getDisplayName());
		}
	}

	public void closeContainer() {
		containerMenu.removed(this);
		containerMenu = null;
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft != null && minecraft.player == this) {
			minecraft.screen = null;
		}
	}
}
