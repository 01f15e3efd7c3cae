/*
 * Draws a safe container screen in one of two modes chosen by menu.showsStorage(): a key mode with
 * key slots, open, close and break buttons, a status line and a last-opened line, or a storage
 * mode with a 9-column slot grid and a scrollbar. Both modes draw the player inventory below.
 * Lock, arming and match state are read from the menu, while owner names, slot colours and the
 * last-opened text come from the block entity at the menu's position in the client level. Button
 * presses and scroll requests reach the server as inventory button clicks. Scrolling updates the
 * local menu first and then sends the clamped row.
 */
package com.pelderex.client.gui.screen;

import com.pelderex.block.LargeSafeBlockEntity;
import com.pelderex.item.LargeSafeKeyItem;
import com.pelderex.menu.LargeSafeMenu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class LargeSafeScreen extends AbstractContainerScreen<LargeSafeMenu> {
    private static final Identifier CONTAINER_BACKGROUND =
            Identifier.withDefaultNamespace("textures/gui/container/generic_54.png");
    private static final int TEXT_COLOR = 0xFF404040;
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int PANEL_BORDER = 0xFF555555;
    private static final int SLOT_BORDER = 0xFF6A6A6A;
    private static final int LOCKED_BORDER = 0xFFE53935;
    private static final int MATCH_BORDER = 0xFF43A047;
    private static final int SCROLLBAR_WIDTH = 8;
    private static final int SCROLLBAR_GAP = 4;

    private Button openButton;
    private Button closeButton;
    private Button breakButton;

    public LargeSafeScreen(LargeSafeMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, menu.getImageWidth(), menu.getImageHeight());
        this.titleLabelX = 8;
        // Both default label Y positions are set to -100, which moves the base class's title and
        // inventory labels off the panel; storage mode draws its own labels in drawStorageLabels
        // instead.
        this.titleLabelY = -100;
        this.inventoryLabelX = menu.getPlayerInventoryX();
        this.inventoryLabelY = -100;
    }

    @Override
    protected void init() {
        super.init();
        // In storage mode no buttons are created, so the three fields stay null and the null
        // checks in updateButtons skip them.
        if (menu.showsStorage()) {
            return;
        }

        // All three buttons sit on the same row, 18 pixels below the panel top, and are 54x20 in
        // size; only their x offsets come from the menu.
        openButton = addRenderableWidget(Button.builder(
                        Component.translatable("container.caja_fuerte.large_safe.open"),
                        button -> pressButton(LargeSafeMenu.OPEN_BUTTON)
                )
                .bounds(leftPos + menu.getOpenButtonX(), topPos + 18, 54, 20)
                .build());

        closeButton = addRenderableWidget(Button.builder(
                        Component.translatable("container.caja_fuerte.large_safe.close"),
                        button -> pressButton(LargeSafeMenu.CLOSE_BUTTON)
                )
                .bounds(leftPos + menu.getCloseButtonX(), topPos + 18, 54, 20)
                .build());

        breakButton = addRenderableWidget(Button.builder(
                        Component.translatable("container.caja_fuerte.large_safe.break"),
                        button -> pressButton(LargeSafeMenu.BREAK_BUTTON)
                )
                .bounds(leftPos + menu.getBreakButtonX(), topPos + 18, 54, 20)
                .build());

        // Setting the active state here means the first frame already reflects the menu state
        // instead of waiting for the first tick.
        updateButtons();
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Refreshing on every tick lets the buttons follow lock, arming and match changes that the
        // menu receives while the screen stays open.
        updateButtons();
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);

        int x = leftPos;
        int y = topPos;

        // A flat grey panel with a dark outline is painted over the whole image area, and slot
        // frames are then blitted on top of it one by one.
        graphics.fill(x, y, x + imageWidth, y + imageHeight, PANEL_COLOR);
        graphics.outline(x, y, imageWidth, imageHeight, PANEL_BORDER);

        if (menu.showsStorage()) {
            drawStorage(graphics);
            drawScrollbar(graphics);
        } else {
            drawKeySlots(graphics, mouseX, mouseY);
        }
        drawPlayerInventory(graphics);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        super.extractLabels(graphics, mouseX, mouseY);

        // Coordinates in the label pass are relative to the panel's top-left corner, unlike those
        // in extractBackground, which add leftPos and topPos themselves.
        drawStorageLabels(graphics);
        drawStatus(graphics);
        drawLastAction(graphics);
        drawKeyOwnerTooltip(graphics, mouseX, mouseY);
    }

    private void pressButton(int buttonId) {
        // If there is no game mode, for example while not connected, the click is dropped without
        // any message.
        if (minecraft != null && minecraft.gameMode != null) {
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, buttonId);
        }
    }

    private void updateButtons() {
        if (openButton != null) {
            // While arming, Open is always enabled. While locked, it is enabled only when the
            // inserted keys match the lock. Otherwise it depends on whether the storage may be
            // viewed.
            boolean canOpen = menu.isArming() || (menu.isLocked() ? menu.matchesLock() : menu.canViewStorage());
            openButton.active = canOpen;
            openButton.setMessage(Component.translatable("container.caja_fuerte.large_safe.open")
                    .withStyle(canOpen ? ChatFormatting.GREEN : ChatFormatting.DARK_GRAY));
        }
        if (closeButton != null) {
            // Close is enabled only while unlocked, and during arming it also needs a key
            // inserted.
            closeButton.active = !menu.isLocked() && (!menu.isArming() || menu.hasInsertedKey());
        }
        if (breakButton != null) {
            breakButton.active = menu.matchesLock();
            // The Break label switches to its confirm text while the menu reports a pending break
            // confirmation.
            breakButton.setMessage(Component.translatable(menu.isBreakConfirming()
                    ? "container.caja_fuerte.large_safe.break_confirm"
                    : "container.caja_fuerte.large_safe.break"));
        }
    }

    private void drawKeySlots(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        for (int slot = 0; slot < menu.getKeySlotCount(); slot++) {
            int slotX = leftPos + menu.getKeySlotX(slot);
            int slotY = topPos + menu.getKeySlotY(slot);

            // The 18x18 slot frame is cut from texture position (7, 17) and drawn one pixel up and
            // to the left, because slot positions mark the 16x16 item area inside the frame.
            graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BACKGROUND,
                    slotX - 1, slotY - 1, 7.0F, 17.0F, 18, 18, 256, 256);
            graphics.outline(slotX - 1, slotY - 1, 18, 18, getKeyBorderColor(slot));
        }
    }

    /**
     * The checks run in a fixed order. A locked safe whose keys match gets green. Otherwise arming
     * or locked gets red. Otherwise a slot with a known owner takes the block entity's colour for
     * that slot, and an empty one stays grey.
     */
    private int getKeyBorderColor(int slot) {
        if (menu.isLocked() && menu.matchesLock()) {
            return MATCH_BORDER;
        }
        if (menu.isArming() || menu.isLocked()) {
            return LOCKED_BORDER;
        }
        LargeSafeBlockEntity safe = getClientSafe();
        if (safe != null && !getOwnerName(slot).isBlank()) {
            return safe.getColorForSlot(slot);
        }
        return SLOT_BORDER;
    }

    private void drawStorage(GuiGraphicsExtractor graphics) {
        int storageX = leftPos + menu.getStorageX();
        int storageY = topPos + menu.getStorageY();
        // The grid is always VISIBLE_ROWS rows of 9, whatever the total storage size.
        drawSlotGrid(graphics, storageX, storageY, 9, LargeSafeMenu.VISIBLE_ROWS);
    }

    private void drawScrollbar(GuiGraphicsExtractor graphics) {
        int trackX = getScrollbarX();
        int trackY = getScrollbarY();
        int trackHeight = getScrollbarHeight();

        graphics.fill(trackX, trackY, trackX + SCROLLBAR_WIDTH, trackY + trackHeight, 0xFF9A9A9A);
        graphics.outline(trackX, trackY, SCROLLBAR_WIDTH, trackHeight, 0xFF5A5A5A);

        int thumbHeight = getScrollbarThumbHeight();
        int thumbY = getScrollbarThumbY(trackY, trackHeight, thumbHeight);
        // The thumb is drawn lighter when the storage can actually scroll.
        int thumbColor = menu.canScrollStorage() ? 0xFFE0E0E0 : 0xFFB8B8B8;
        graphics.fill(trackX + 1, thumbY, trackX + SCROLLBAR_WIDTH - 1, thumbY + thumbHeight, thumbColor);
        graphics.outline(trackX + 1, thumbY, SCROLLBAR_WIDTH - 2, thumbHeight, 0xFF707070);
    }

    private void drawPlayerInventory(GuiGraphicsExtractor graphics) {
        int inventoryX = leftPos + menu.getPlayerInventoryX();
        int inventoryY = topPos + menu.getPlayerInventoryY();

        if (menu.showsStorage()) {
            drawSlotGrid(graphics, inventoryX, inventoryY, 9, 3);
            // The hotbar row is 58 pixels below the top of the main inventory: three 18-pixel rows
            // (54) plus a 4-pixel gap.
            drawSlotGrid(graphics, inventoryX, inventoryY + 58, 9, 1);
            return;
        }

        // Key mode draws only a single 9-slot row of the player inventory.
        drawSlotGrid(graphics, inventoryX, inventoryY, 9, 1);
    }

    private void drawSlotGrid(GuiGraphicsExtractor graphics, int x, int y, int columns, int rows) {
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int slotX = x + column * 18;
                int slotY = y + row * 18;
                graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_BACKGROUND,
                        slotX - 1, slotY - 1, 7.0F, 17.0F, 18, 18, 256, 256);
            }
        }
    }

    private void drawStatus(GuiGraphicsExtractor graphics) {
        if (menu.showsStorage()) {
            return;
        }

        String status;
        int color = TEXT_COLOR;
        if (menu.isLocked()) {
            if (menu.matchesLock()) {
                status = Component.translatable("container.caja_fuerte.large_safe.ready").getString();
                color = MATCH_BORDER;
            } else {
                status = Component.translatable("container.caja_fuerte.large_safe.locked").getString();
                color = LOCKED_BORDER;
            }
        } else if (menu.isArming()) {
            status = Component.translatable("container.caja_fuerte.large_safe.arming").getString();
            color = LOCKED_BORDER;
        } else {
            // An unlocked safe that is not arming shows no status line at all.
            return;
        }

        // The status line sits 8 pixels under the key rows. With 2 key rows, for example, y = 48 +
        // 36 + 8 = 92. It is centred by subtracting half its width from the panel centre.
        int y = 48 + menu.getKeyRows() * 18 + 8;
        graphics.text(font, status, imageWidth / 2 - font.width(status) / 2, y, color, false);
    }

    private void drawLastAction(GuiGraphicsExtractor graphics) {
        LargeSafeBlockEntity safe = getClientSafe();
        if (menu.showsStorage() || safe == null) {
            return;
        }

        String lastOpenedBy = safe.getLastOpenedByText();
        // A blank last-opened name is replaced by the translated "nobody" text.
        if (lastOpenedBy.isBlank()) {
            lastOpenedBy = Component.translatable("container.caja_fuerte.large_safe.nobody").getString();
        }

        String label = Component.translatable("container.caja_fuerte.large_safe.last_opened", lastOpenedBy).getString();
        graphics.text(font, label, imageWidth / 2 - font.width(label) / 2, menu.getLastActionY(), TEXT_COLOR, false);
    }

    private void drawStorageLabels(GuiGraphicsExtractor graphics) {
        if (!menu.showsStorage()) {
            return;
        }

        graphics.text(font, title, menu.getStorageX(), 6, TEXT_COLOR, false);
        graphics.text(font, playerInventoryTitle,
                menu.getPlayerInventoryX(), menu.getPlayerInventoryY() - 11, TEXT_COLOR, false);
    }

    private void drawKeyOwnerTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if (menu.showsStorage()) {
            return;
        }

        for (int slot = 0; slot < menu.getKeySlotCount(); slot++) {
            // These coordinates are relative to the panel because isHovering adds leftPos and
            // topPos itself. The hover test covers the 16x16 item area.
            int slotX = menu.getKeySlotX(slot);
            int slotY = menu.getKeySlotY(slot);
            if (!isHovering(slotX, slotY, 16, 16, mouseX, mouseY)) {
                continue;
            }

            String ownerName = getOwnerName(slot);
            if (!ownerName.isBlank()) {
                graphics.setComponentTooltipForNextFrame(
                        font,
                        List.of(Component.translatable("container.caja_fuerte.large_safe.owner", ownerName)),
                        mouseX,
                        mouseY);
            }
            // The method returns at the first hovered slot, whether or not it has an owner,
            // because slots do not overlap.
            return;
        }
    }

    /**
     * The owner name recorded by the block entity for the slot wins. The fallback is the owner
     * stored on a large safe key lying in that slot, and the last resort is an empty string, which
     * callers treat as no owner.
     */
    private String getOwnerName(int slot) {
        LargeSafeBlockEntity safe = getClientSafe();
        if (safe != null) {
            String ownerName = safe.getOwnerNameForSlot(slot);
            if (!ownerName.isBlank()) {
                return ownerName;
            }
        }

        ItemStack stack = menu.getKeyStack(slot);
        if (LargeSafeKeyItem.isLargeSafeKey(stack)) {
            return LargeSafeKeyItem.getOwnerName(stack);
        }
        return "";
    }

    private LargeSafeBlockEntity getClientSafe() {
        if (minecraft == null || minecraft.level == null) {
            return null;
        }
        // Returns null when there is no level, or when the block at the menu's position is not a
        // large safe.
        return minecraft.level.getBlockEntity(menu.getSafePos()) instanceof LargeSafeBlockEntity safe ? safe : null;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (menu.canScrollStorage() && scrollY != 0.0D) {
            // A positive wheel delta scrolls up, towards row 0. A sideways-only scroll moves no row.
            int direction = scrollY > 0.0D ? -1 : 1;
            scrollTo(menu.getScrollRow() + direction);
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only a left click (button 0) on the scrollbar track in storage mode is handled here. It
        // jumps to the row under the cursor, and every other click goes to the base class.
        if (menu.showsStorage() && event.button() == 0 && isOverScrollbar(event.x(), event.y())) {
            scrollTo(rowForScrollbarClick(event.y()));
            return true;
        }
        return super.mouseClicked(event, doubleClick);
    }

    private void scrollTo(int row) {
        // Clamps the request to 0..getMaxScrollRow(), so a scroll past either end (row -1, for
        // example) stays at the edge.
        int clamped = Math.max(0, Math.min(row, menu.getMaxScrollRow()));
        // The local menu is updated before the request is sent, so the grid moves at once on the
        // client.
        menu.scrollTo(clamped);
        // Scroll requests are sent to the server as button ids offset by 1000.
        pressButton(LargeSafeMenu.SCROLL_BUTTON_OFFSET + clamped);
    }

    private boolean isOverScrollbar(double mouseX, double mouseY) {
        int trackX = getScrollbarX();
        int trackY = getScrollbarY();
        return mouseX >= trackX
                && mouseX < trackX + SCROLLBAR_WIDTH
                && mouseY >= trackY
                && mouseY < trackY + getScrollbarHeight();
    }

    private int rowForScrollbarClick(double mouseY) {
        int trackY = getScrollbarY();
        int trackHeight = getScrollbarHeight();
        int thumbHeight = getScrollbarThumbHeight();
        // The travel is at least 1, so the division below stays defined even when the thumb fills
        // the whole track.
        int travel = Math.max(1, trackHeight - thumbHeight);
        // Subtracting half the thumb height centres the thumb on the cursor, and the offset is
        // clamped to 0..travel. For example, with travel 60 and a maximum row of 4, an offset of
        // 45 gives round(45 / 60 * 4) = 3.
        double relative = Math.max(0.0D, Math.min(mouseY - trackY - thumbHeight / 2.0D, travel));
        return (int) Math.round(relative / travel * menu.getMaxScrollRow());
    }

    private int getScrollbarX() {
        // 162 is the width of the 9-column grid (9 x 18), and the scrollbar starts SCROLLBAR_GAP
        // pixels to its right.
        return leftPos + menu.getStorageX() + 162 + SCROLLBAR_GAP;
    }

    private int getScrollbarY() {
        return topPos + menu.getStorageY();
    }

    private int getScrollbarHeight() {
        return LargeSafeMenu.VISIBLE_ROWS * 18;
    }

    private int getScrollbarThumbHeight() {
        int trackHeight = getScrollbarHeight();
        // The thumb height is the track height scaled by visible rows over total rows, with
        // integer division and a minimum of 16. If the total is twice the visible count, for
        // example, the thumb is half the track.
        return Math.max(16, trackHeight * LargeSafeMenu.VISIBLE_ROWS / menu.getStorageTotalRows());
    }

    private int getScrollbarThumbY(int trackY, int trackHeight, int thumbHeight) {
        if (!menu.canScrollStorage()) {
            // When scrolling is not possible, the thumb stays pinned to the top of the track.
            return trackY;
        }
        int travel = trackHeight - thumbHeight;
        // The thumb offset is proportional to the current row. With travel 40 at row 1 of a
        // maximum 4, for example, the thumb sits 10 pixels down.
        return trackY + Math.round((float) travel * menu.getScrollRow() / menu.getMaxScrollRow());
    }
}
