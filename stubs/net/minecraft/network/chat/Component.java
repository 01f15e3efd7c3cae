// Stand-in for Minecraft: a piece of text, looked up in the lang files.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	MutableComponent copy();

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(key, args);
	}
}
