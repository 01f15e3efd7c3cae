// Stand-in for Minecraft: a player's 36 slots; 0 to 8 are the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		super(36);
		this.player = player;
	}

	public static int getSelectionSize() {
		return 9;
	}

	public ItemStack getSelectedItem() {
		return getItem(selected);
	}

	/** Merges into matching stacks and fills empty slots; false when some of the stack is left. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < getContainerSize() && !stack.isEmpty(); slot++) {
			ItemStack held = getItem(slot);
			if (held.isEmpty()) {
				setItem(slot, stack.split(stack.getCount()));
			} else if (ItemStack.isSameItemSameComponents(held, stack)) {
				int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
				held.grow(moved);
				stack.shrink(moved);
			}
		}
		return stack.isEmpty();
	}
}
