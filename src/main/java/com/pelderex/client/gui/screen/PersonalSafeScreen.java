/*
 * Draws a safe container screen from the vanilla 54-slot chest texture, cropped to the menu's row
 * count. The top of the texture is cut to the storage height, and the texture's 96-pixel player
 * inventory section is placed directly beneath it.
 */
package com.pelderex.client.gui.screen;

import com.pelderex.menu.PersonalSafeMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public class PersonalSafeScreen extends AbstractContainerScreen<PersonalSafeMenu> {
    private static final Identifier CONTAINER_BACKGROUND =
            Identifier.withDefaultNamespace("textures/gui/container/generic_54.png");

    public PersonalSafeScreen(PersonalSafeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, menu.getImageWidth(), menu.getImageHeight());
        this.titleLabelX = 8;
        this.inventoryLabelX = 8;
        // The inventory label sits 94 pixels above the bottom, just over the inventory section
        // drawn below.
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);

        // A 17-pixel header plus 18 pixels per row; 3 rows, for example, give 71, so the inventory
        // section starts 71 pixels down.
        int storageHeight = menu.getRowCount() * 18 + 17;
        graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BACKGROUND, leftPos, topPos,
                0.0F, 0.0F, 176, storageHeight, 256, 256);
        graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BACKGROUND, leftPos, topPos + storageHeight,
                0.0F, 126.0F, 176, 96, 256, 256);
    }
}
