// Stand-in for Minecraft: taking from and saving a container's stacks.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
	private ContainerHelper() {
	}

	public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
		// A bad slot throws here; Minecraft's returns EMPTY.
		return amount > 0 && !items.get(slot).isEmpty() ? items.get(slot).split(amount) : ItemStack.EMPTY;
	}

	/** Saves the non-empty stacks under their slot numbers. */
	public static void saveAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
		// Keyed by slot; Minecraft writes a list with Slot bytes.
		CompoundTag saved = new CompoundTag();
		for (int slot = 0; slot < items.size(); slot++) {
			if (!items.get(slot).isEmpty()) {
				saved.put(String.valueOf(slot), items.get(slot).save());
			}
		}
		tag.put("Items", saved);
	}

	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items) {
		CompoundTag saved = tag.getCompoundOrEmpty("Items");
		for (String slot : saved.keySet()) {
			items.set(Integer.parseInt(slot), ItemStack.parse(saved.getCompoundOrEmpty(slot)));
		}
	}
}
