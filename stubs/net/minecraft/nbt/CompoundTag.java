// Stand-in for Minecraft: a tag of named strings, ints and nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Optional<String> getString(String key) {
		return values.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	/**
	 * Only an int stored with putInt counts here; Minecraft's tag also reads other numeric tags as
	 * ints.
	 */
	public int getIntOr(String key, int fallback) {
		return values.get(key) instanceof Integer value ? value : fallback;
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public CompoundTag getCompoundOrEmpty(String key) {
		return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}

	public void put(String key, CompoundTag value) {
		values.put(key, value);
	}

	public Set<String> keySet() {
		return values.keySet();
	}

	public boolean isEmpty() {
		return values.isEmpty();
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag tag && values.equals(tag.values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}
}
