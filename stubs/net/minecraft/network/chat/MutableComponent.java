// Stand-in for Minecraft: a translated text that takes a style, which the stand-in does not draw.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
	private final String key;
	private final Object[] args;

	MutableComponent(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getString() {
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			shown[i] = args[i] instanceof Component component ? component.getString() : args[i];
		}
		return String.format(Language.getInstance().getOrDefault(key), shown);
	}

	@Override
	public MutableComponent copy() {
		return new MutableComponent(key, args);
	}

	public MutableComponent withStyle(ChatFormatting style) {
		return this;
	}
}
