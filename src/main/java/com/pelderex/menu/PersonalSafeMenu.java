/*
 * Builds a chest-style menu that shows a safe container of three to six rows of nine slots above
 * the player's main inventory and hotbar. The public constructors and factories choose the menu
 * type and a placement filter, and may create an empty backing container. The private constructor
 * clamps the rows, computes the slot index ranges, opens the container, then adds safe slots
 * before player slots so that the ranges match slot order. Shift-clicks move stacks between the
 * two ranges, and closing the menu calls stopOpen to pair with the startOpen done at construction.
 */
package com.pelderex.menu;

import com.pelderex.item.LargeSafeValueItems;

import java.util.function.Predicate;

import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** 個人金庫や大容量金庫に共通する標準インベントリ menu です。 */
public class PersonalSafeMenu extends AbstractContainerMenu {

    /**
     * Pixel position of the top-left safe slot; the player inventory is laid out below the last
     * safe row.
     */
    public static final int STORAGE_X = 8;
    public static final int STORAGE_Y = 18;

    private static final int PLAYER_INVENTORY_ROWS = 3;
    private static final int PLAYER_INVENTORY_COLUMNS = 9;
    private static final int HOTBAR_SIZE = 9;
    private static final int MIN_ROWS = 3;
    private static final int MAX_ROWS = 6;

    private final Container safeContainer;
    private final int rows;
    private final int safeSlotCount;
    /**
     * Half-open slot index ranges in add order; with 4 rows the safe is 0–35, the main inventory
     * 36–62 and the hotbar 63–71, so playerEnd is 72.
     */
    private final int safeStart;
    private final int safeEnd;
    private final int playerStart;
    private final int hotbarStart;
    private final int playerEnd;
    private final Predicate<ItemStack> safeItemFilter;

    /** 空のコンテナで個人金庫を開きます。 */
    public PersonalSafeMenu(int containerId, Inventory playerInventory, int rows) {
        // Rows are clamped before sizing so the new container has exactly as many slots as the
        // clamped row count needs.
        this(ModMenus.PERSONAL_SAFE, containerId, playerInventory,
                new SimpleContainer(clampRows(rows) * 9), clampRows(rows), stack -> true);
    }

    /** 指定されたコンテナで個人金庫を開きます。 */
    public PersonalSafeMenu(int containerId, Inventory playerInventory, Container safeContainer, int rows) {
        // Rows are clamped only in the private constructor, so the given container must hold at
        // least clamped rows × 9 slots.
        this(ModMenus.PERSONAL_SAFE, containerId, playerInventory, safeContainer, rows,
                stack -> true);
    }

    /** 空のコンテナで大容量金庫を開き、保管を LargeSafeValueItems が許可するアイテムに限定します。 */
    public static PersonalSafeMenu createLargeSafe(int containerId, Inventory playerInventory, int rows) {
        return createLargeSafe(containerId, playerInventory, new SimpleContainer(clampRows(rows) * 9), rows);
    }

    /** 指定されたコンテナで大容量金庫を開きます。 */
    public static PersonalSafeMenu createLargeSafe(
            int containerId,
            Inventory playerInventory,
            Container safeContainer,
            int rows) {
        return new PersonalSafeMenu(ModMenus.LARGE_SAFE, containerId, playerInventory, safeContainer,
                rows, LargeSafeValueItems::canStore);
    }

    private PersonalSafeMenu(
            MenuType<?> menuType,
            int containerId,
            Inventory playerInventory,
            Container safeContainer,
            int rows,
            Predicate<ItemStack> safeItemFilter) {
        super(menuType, containerId);
        this.rows = clampRows(rows);
        this.safeSlotCount = this.rows * 9;
        // Rejects a container smaller than the slot count; a larger one is allowed, but its extra
        // slots get no menu slot.
        checkContainerSize(safeContainer, this.safeSlotCount);
        this.safeContainer = safeContainer;
        this.safeItemFilter = safeItemFilter;

        this.safeStart = 0;
        this.safeEnd = this.safeStart + this.safeSlotCount;
        this.playerStart = this.safeEnd;
        this.hotbarStart = this.playerStart + PLAYER_INVENTORY_ROWS * PLAYER_INVENTORY_COLUMNS;
        this.playerEnd = this.hotbarStart + HOTBAR_SIZE;

        // Opened before any slot is added; removed() makes the matching stopOpen call.
        safeContainer.startOpen(playerInventory.player);
        addSafeSlots(safeContainer);
        // The player grid starts 13 pixels below the last safe row; with 3 rows that is 18 + 54 +
        // 13 = 85.
        addStandardInventorySlots(playerInventory, STORAGE_X, STORAGE_Y + this.rows * 18 + 13);
    }

    public int getRowCount() {
        return this.rows;
    }

    public int getImageWidth() {
        return 176;
    }

    public int getImageHeight() {
        // Grows by 18 pixels per row; 6 rows give 18 + 108 + 96 = 222.
        return STORAGE_Y + this.rows * 18 + 96;
    }

    /**
     * True for the same container or for one part of a compound container, so a menu over combined
     * containers counts as using each half.
     */
    public boolean isUsing(Container container) {
        return this.safeContainer == container
                || this.safeContainer instanceof CompoundContainer compoundContainer
                && compoundContainer.contains(container);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack original = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);

        if (slot == null || !slot.hasItem()) {
            return original;
        }

        ItemStack stack = slot.getItem();
        original = stack.copy();

        // Safe stacks go to the player range filled from the end, so the hotbar is tried first;
        // player stacks fill the safe from its first slot.
        if (index >= this.safeStart && index < this.safeEnd) {
            if (!this.moveItemStackTo(stack, this.playerStart, this.playerEnd, true)) {
                // Returning EMPTY when nothing moved ends the caller's repeated shift-click
                // attempts.
                return ItemStack.EMPTY;
            }
        } else if (index >= this.playerStart && index < this.playerEnd) {
            if (!this.moveItemStackTo(stack, this.safeStart, this.safeEnd, false)) {
                return ItemStack.EMPTY;
            }
        }

        // A fully moved stack empties the slot; a partly moved one only marks it changed.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }

        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.safeContainer.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        this.safeContainer.stopOpen(player);
    }

    private void addSafeSlots(Container container) {
        for (int row = 0; row < this.rows; row++) {
            for (int column = 0; column < 9; column++) {
                this.addSlot(new SafeSlot(container, column + row * 9,
                        STORAGE_X + column * 18, STORAGE_Y + row * 18, this.safeItemFilter));
            }
        }
    }

    private void addStandardInventorySlots(Inventory inventory, int x, int y) {
        for (int row = 0; row < PLAYER_INVENTORY_ROWS; row++) {
            for (int column = 0; column < PLAYER_INVENTORY_COLUMNS; column++) {
                // Main rows start at player inventory index 9 because indices 0–8 are the hotbar.
                this.addSlot(new Slot(inventory, column + row * PLAYER_INVENTORY_COLUMNS + HOTBAR_SIZE,
                        x + column * 18, y + row * 18));
            }
        }

        for (int column = 0; column < HOTBAR_SIZE; column++) {
            // 58 pixels is three 18-pixel rows plus a 4-pixel gap.
            this.addSlot(new Slot(inventory, column, x + column * 18, y + 58));
        }
    }

    /**
     * Limits rows to 3–6, so 1 becomes 3 and 9 becomes 6.
     */
    private static int clampRows(int rows) {
        return Math.max(MIN_ROWS, Math.min(MAX_ROWS, rows));
    }

    private static class SafeSlot extends Slot {
        private final Predicate<ItemStack> itemFilter;

        SafeSlot(
                Container container,
                int slot,
                int x,
                int y,
                Predicate<ItemStack> itemFilter) {
            super(container, slot, x, y);
            this.itemFilter = itemFilter;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Only placement is filtered; items already stored can still be taken out.
            return this.itemFilter.test(stack);
        }
    }
}
