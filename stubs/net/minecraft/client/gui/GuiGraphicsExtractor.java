// Stand-in for Minecraft: records what a screen draws, one readable line a call.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();
	private int offsetX;
	private int offsetY;

	/** Moves what is drawn next, as the screen does for its panel-relative labels. */
	public void translate(int x, int y) {
		offsetX += x;
		offsetY += y;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		lines.add(String.format("fill %d,%d to %d,%d #%08X", x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color));
	}

	public void outline(int x, int y, int width, int height, int color) {
		lines.add(String.format("outline %d,%d %dx%d #%08X", x + offsetX, y + offsetY, width, height, color));
	}

	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		// The pipeline and texture size are dropped here, whereas Minecraft's blit divides u and v
		// by the texture size to find the part of the image it draws.
		lines.add(String.format("blit %s %.0f,%.0f at %d,%d %dx%d", texture, u, v, x + offsetX, y + offsetY, width, height));
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		lines.add(String.format("text \"%s\" at %d,%d #%08X", text, x + offsetX, y + offsetY, color));
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		text(font, text.getString(), x, y, color, shadow);
	}

	public void setComponentTooltipForNextFrame(Font font, List<Component> tooltip, int x, int y) {
		String text = tooltip.stream().map(Component::getString).collect(Collectors.joining(" | "));
		lines.add(String.format("tooltip \"%s\" at %d,%d", text, x, y));
	}
}
