// Stand-in for Minecraft: a text whose style can change.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private final boolean translatable;
	private ChatFormatting style;

	MutableComponent(String text, Object[] args, boolean translatable) {
		this.text = text;
		this.args = args;
		this.translatable = translatable;
	}

	@Override
	public String getString() {
		if (!translatable) {
			return text;
		}
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			shown[i] = args[i] instanceof Component component ? component.getString() : args[i];
		}
		return String.format(Language.getInstance().getOrDefault(text), shown);
	}

	public ChatFormatting getStyle() {
		return style;
	}

	@Override
	public MutableComponent copy() {
		return new MutableComponent(text, args, translatable).withStyle(style);
	}

	public MutableComponent withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}

	@Override
	public String toString() {
		return getString();
	}
}
