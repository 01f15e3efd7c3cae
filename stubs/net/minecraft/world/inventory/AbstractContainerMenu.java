// Stand-in for Minecraft: a menu's slots, button clicks and stack moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		return menuType;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	protected static void checkContainerSize(Container container, int minSize) {
		if (container.getContainerSize() < minSize) {
			throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + minSize);
		}
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	/** The three main inventory rows, then the hotbar 58 pixels below their top. */
	protected void addStandardInventorySlots(Container inventory, int x, int y) {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				addSlot(new Slot(inventory, column + row * 9 + 9, x + column * 18, y + row * 18));
			}
		}
		addInventoryHotbarSlots(inventory, x, y + 58);
	}

	protected void addInventoryHotbarSlots(Container inventory, int x, int y) {
		for (int column = 0; column < 9; column++) {
			addSlot(new Slot(inventory, column, x + column * 18, y));
		}
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public boolean clickMenuButton(Player player, int id) {
		return false;
	}

	/**
	 * Empty here; Minecraft's menu also returns the cursor's carried stack.
	 */
	public void removed(Player player) {
	}

	/** Gives every stack of the container back to the player. */
	protected void clearContainer(Player player, Container container) {
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			// Leftovers that don't fit are lost here; Minecraft drops them at the player.
			player.getInventory().add(container.removeItem(slot, Integer.MAX_VALUE));
		}
	}

	/** Merges into matching stacks, then fills empty slots, of those that may take it; true when any moved. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
				Slot slot = slots.get(reverse ? end - 1 - i : start + i);
				ItemStack target = slot.getItem();
				// Checked in both passes here; Minecraft's skips it when merging into matching
				// stacks.
				if (!slot.mayPlace(stack)) {
					continue;
				}
				if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(target, stack)) {
					int amount = Math.min(stack.getCount(), target.getMaxStackSize() - target.getCount());
					if (amount > 0) {
						target.grow(amount);
						stack.shrink(amount);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && target.isEmpty()) {
					// Moves the whole stack; Minecraft caps it at the slot's limit.
					slot.set(stack.split(stack.getCount()));
					moved = true;
				}
			}
		}
		return moved;
	}
}
