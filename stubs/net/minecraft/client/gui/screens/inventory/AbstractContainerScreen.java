// Stand-in for Minecraft: a screen over a menu, with its panel, widgets, slot items and labels.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Component title;
	protected final Component playerInventoryTitle = Component.translatable("container.inventory");
	protected Minecraft minecraft;
	protected Font font;
	protected int width;
	protected int height;
	protected int imageWidth;
	protected int imageHeight;
	protected int leftPos;
	protected int topPos;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY;
	private final List<Button> widgets = new ArrayList<>();

	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
		this.menu = menu;
		this.title = title;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.inventoryLabelY = imageHeight - 94;
	}

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		widgets.clear();
		init();
	}

	/** Centres the panel; subclasses add their widgets after. */
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	public void tick() {
		containerTick();
	}

	protected void containerTick() {
	}

	protected <W extends Button> W addRenderableWidget(W widget) {
		widgets.add(widget);
		return widget;
	}

	/** Draws one frame: background, widgets, the items in the slots, then the labels. */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, mouseX, mouseY, partialTick);
		widgets.forEach(widget -> widget.extractRenderState(graphics));
		// Slot items are recorded as text lines here, whereas Minecraft's container screen also
		// draws slot highlights, the carried item and tooltips at this point.
		for (Slot slot : menu.slots) {
			if (slot.hasItem()) {
				graphics.lines.add(String.format("item %s at %d,%d", slot.getItem(), leftPos + slot.x, topPos + slot.y));
			}
		}
		graphics.translate(leftPos, topPos);
		extractLabels(graphics, mouseX, mouseY);
		graphics.translate(-leftPos, -topPos);
	}

	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
	}

	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		graphics.text(font, title, titleLabelX, titleLabelY, 0xFF404040, false);
		graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
	}

	/** Panel-relative area, widened by the one-pixel slot border. */
	protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
		double relativeX = mouseX - leftPos;
		double relativeY = mouseY - topPos;
		return relativeX >= x - 1 && relativeX < x + width + 1 && relativeY >= y - 1 && relativeY < y + height + 1;
	}

	public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
		return false;
	}

	/** A left click presses the active button under the mouse. */
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Only buttons answer a click here, whereas Minecraft's container screen also picks up,
		// places and spreads slot items on a click.
		for (Button widget : widgets) {
			if (event.button() == 0 && widget.active && widget.isMouseOver(event.x(), event.y())) {
				widget.onPress();
				return true;
			}
		}
		return false;
	}
}
