// Stand-in for Minecraft: a screen button that runs its action when pressed while active.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button {
	public boolean active = true;
	private final OnPress onPress;
	private Component message;
	private int x;
	private int y;
	private int width;
	private int height;

	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) {
		return new Builder(new Button(message, onPress));
	}

	public void setMessage(Component message) {
		this.message = message;
	}

	public void onPress() {
		onPress.onPress(this);
	}

	/**
	 * This ignores active, unlike Minecraft's widgets, whose isMouseOver is false while a button
	 * is inactive; the stub screen checks active before pressing.
	 */
	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	public void extractRenderState(GuiGraphicsExtractor graphics) {
		graphics.lines.add(String.format("button \"%s\" at %d,%d %dx%d%s", message.getString(), x, y, width, height,
				active ? "" : " inactive"));
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public record Builder(Button button) {
		public Builder bounds(int x, int y, int width, int height) {
			button.x = x;
			button.y = y;
			button.width = width;
			button.height = height;
			return this;
		}

		public Button build() {
			return button;
		}
	}
}
