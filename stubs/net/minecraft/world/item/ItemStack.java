// Stand-in for Minecraft: a count of one item with its components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public boolean is(TagKey<Item> tag) {
		return BuiltInRegistries.ITEM.isInTag(tag, getItem());
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void grow(int amount) {
		count += amount;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	/**
	 * Always 64 here; Minecraft reads the limit from the stack's components, so some items stack
	 * to 16 or 1.
	 */
	public int getMaxStackSize() {
		return 64;
	}

	public ItemStack split(int amount) {
		ItemStack taken = copyWithCount(Math.min(amount, getCount()));
		shrink(taken.getCount());
		return taken;
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty()) {
			return EMPTY;
		}
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	public ItemStack copy() {
		return copyWithCount(count);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return (T) components.get(type);
	}

	/** A null value removes the component. */
	public <T> void set(DataComponentType<T> type, T value) {
		if (value == null) {
			components.remove(type);
		} else {
			components.put(type, value);
		}
	}

	public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
		return first.getItem() == second.getItem() && first.components.equals(second.components);
	}

	public CompoundTag save() {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
		tag.putInt("count", count);
		CustomData customData = get(DataComponents.CUSTOM_DATA);
		if (customData != null) {
			// Written at the top level here; Minecraft's codec nests it under components as
			// minecraft:custom_data.
			tag.put("custom_data", customData.copyTag());
		}
		return tag;
	}

	public static ItemStack parse(CompoundTag tag) {
		// A missing id or unknown item throws here; Minecraft's parse returns an empty Optional.
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(tag.getString("id").orElseThrow()));
		ItemStack stack = new ItemStack(Objects.requireNonNull(item), tag.getIntOr("count", 1));
		CompoundTag customData = tag.getCompoundOrEmpty("custom_data");
		if (!customData.isEmpty()) {
			stack.set(DataComponents.CUSTOM_DATA, new CustomData(customData));
		}
		return stack;
	}

	@Override
	public String toString() {
		return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
	}
}
