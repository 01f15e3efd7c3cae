package com.pelderex.menu;

import com.pelderex.block.LargeSafeBlockEntity;
import com.pelderex.item.LargeSafeKeyItem;
import com.pelderex.item.LargeSafeValueItems;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Large safe menu with one of two views, fixed when it is made: the key view, where keys lock and
 * open the safe, and the storage view, a 9 by 3 window that scrolls over the safe's rows.
 */
public class LargeSafeMenu extends AbstractContainerMenu {
    public static final int OPEN_BUTTON = 0;
    public static final int CLOSE_BUTTON = 1;
    public static final int BREAK_BUTTON = 2;
    public static final int SCROLL_BUTTON_OFFSET = 1000;

    public static final int VISIBLE_ROWS = 3;

    /** What the client needs to build the same menu: where the safe stands and which view it shows. */
    public record OpeningData(BlockPos pos, boolean storage) {
    }

    private final LargeSafeBlockEntity safe;
    private final boolean storage;
    // Key slots belong to the menu, not the safe; removed() hands their keys back. Their indexes
    // are the ones the safe records its lock under.
    private final Container keys = new SimpleContainer(LargeSafeBlockEntity.KEY_SLOTS);
    private final int safeSlotCount;
    private boolean arming;
    private boolean breakConfirming;
    private int scrollRow;

    /** Client side: the safe is the block entity at the position that the server sent. */
    public LargeSafeMenu(int containerId, Inventory playerInventory, OpeningData data) {
        this(containerId, playerInventory,
                (LargeSafeBlockEntity) playerInventory.player.level().getBlockEntity(data.pos()), data.storage());
    }

    public LargeSafeMenu(int containerId, Inventory playerInventory, LargeSafeBlockEntity safe, boolean storage) {
        super(ModMenus.LARGE_SAFE, containerId);
        this.safe = safe;
        this.storage = storage;

        // Slot order is the view's own slots first, then the player's; quickMoveStack relies on it.
        if (storage) {
            checkContainerSize(safe, getStorageTotalRows() * 9);
            for (int row = 0; row < VISIBLE_ROWS; row++) {
                for (int column = 0; column < 9; column++) {
                    addSlot(new StorageSlot(column + row * 9, getStorageX() + column * 18, getStorageY() + row * 18));
                }
            }
            this.safeSlotCount = VISIBLE_ROWS * 9;
            addStandardInventorySlots(playerInventory, getPlayerInventoryX(), getPlayerInventoryY());
        } else {
            for (int slot = 0; slot < keys.getContainerSize(); slot++) {
                addSlot(new Slot(keys, slot, getKeySlotX(slot), getKeySlotY(slot)) {
                    @Override
                    public boolean mayPlace(ItemStack stack) {
                        return LargeSafeKeyItem.isSecurityKey(stack);
                    }
                });
            }
            this.safeSlotCount = keys.getContainerSize();
            addInventoryHotbarSlots(playerInventory, getPlayerInventoryX(), getPlayerInventoryY());
        }
    }

    /** Opens the safe for the player in the given view, with the data that the client menu needs. */
    public static void open(Player player, LargeSafeBlockEntity safe, boolean storage) {
        player.openMenu(new ExtendedScreenHandlerFactory<OpeningData>() {
            @Override
            public OpeningData getScreenOpeningData(Player openingPlayer) {
                return new OpeningData(safe.getBlockPos(), storage);
            }

            @Override
            public Component getDisplayName() {
                return safe.getDisplayName();
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player openingPlayer) {
                return new LargeSafeMenu(containerId, inventory, safe, storage);
            }
        });
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id >= SCROLL_BUTTON_OFFSET) {
            scrollTo(id - SCROLL_BUTTON_OFFSET);
            return true;
        }
        // Any button but break itself cancels a pending break.
        if (id != BREAK_BUTTON) {
            breakConfirming = false;
        }
        return switch (id) {
            case OPEN_BUTTON -> openStorage(player);
            case CLOSE_BUTTON -> closeOrLock(player);
            case BREAK_BUTTON -> breakLock();
            default -> false;
        };
    }

    private boolean openStorage(Player player) {
        arming = false;
        if (!(isLocked() ? matchesLock() : canViewStorage())) {
            return false;
        }
        safe.setLastOpenedBy(player.getPlainTextName());
        // The safe stays locked; the storage view replaces this menu, which hands the keys back.
        open(player, safe, true);
        return true;
    }

    /** The first press arms an unlocked safe; the second locks it with the inserted keys. */
    private boolean closeOrLock(Player player) {
        if (isLocked()) {
            return false;
        }
        if (!arming) {
            arming = true;
            return true;
        }
        if (!hasInsertedKey()) {
            return false;
        }
        for (int slot = 0; slot < keys.getContainerSize(); slot++) {
            ItemStack stack = keys.getItem(slot);
            if (LargeSafeKeyItem.isLargeSafeKey(stack)) {
                // ensureKeyId makes the locking player the owner of a key that has none yet.
                String keyId = LargeSafeKeyItem.ensureKeyId(stack, player);
                safe.recordKey(slot, keyId, LargeSafeKeyItem.getOwnerName(stack));
            }
        }
        arming = false;
        return true;
    }

    /** The first press asks for confirmation; the second forgets the lock. */
    private boolean breakLock() {
        if (!matchesLock()) {
            return false;
        }
        if (!breakConfirming) {
            breakConfirming = true;
            return true;
        }
        breakConfirming = false;
        safe.clearKeys();
        return true;
    }

    public boolean isLocked() {
        return safe.isLocked();
    }

    public boolean isArming() {
        return arming;
    }

    public boolean isBreakConfirming() {
        return breakConfirming;
    }

    /** A master unlock key opens any locked safe; a large safe key only one that recorded its id. */
    public boolean matchesLock() {
        return isLocked() && anyInsertedKey(stack -> LargeSafeKeyItem.isMasterUnlockKey(stack)
                || LargeSafeKeyItem.isLargeSafeKey(stack)
                && LargeSafeKeyItem.getKeyId(stack).filter(safe::hasKeyId).isPresent());
    }

    public boolean hasInsertedKey() {
        return anyInsertedKey(LargeSafeKeyItem::isLargeSafeKey);
    }

    private boolean anyInsertedKey(Predicate<ItemStack> test) {
        for (int slot = 0; slot < keys.getContainerSize(); slot++) {
            if (test.test(keys.getItem(slot))) {
                return true;
            }
        }
        return false;
    }

    public boolean canViewStorage() {
        return !isLocked();
    }

    public boolean showsStorage() {
        return storage;
    }

    public BlockPos getSafePos() {
        return safe.getBlockPos();
    }

    public ItemStack getKeyStack(int slot) {
        return keys.getItem(slot);
    }

    public int getKeySlotCount() {
        return keys.getContainerSize();
    }

    public int getKeyRows() {
        return LargeSafeBlockEntity.KEY_SLOTS / 9;
    }

    public int getKeySlotX(int slot) {
        return 8 + slot % 9 * 18;
    }

    public int getKeySlotY(int slot) {
        return 48 + slot / 9 * 18;
    }

    public int getStorageTotalRows() {
        return LargeSafeBlockEntity.STORAGE_ROWS;
    }

    public int getMaxScrollRow() {
        return getStorageTotalRows() - VISIBLE_ROWS;
    }

    public boolean canScrollStorage() {
        return storage && getMaxScrollRow() > 0;
    }

    public int getScrollRow() {
        return scrollRow;
    }

    public void scrollTo(int row) {
        scrollRow = Math.max(0, Math.min(row, getMaxScrollRow()));
    }

    // Layout, relative to the panel. The three 54px buttons share the key view's width with 2px
    // gaps.
    public int getOpenButtonX() {
        return 5;
    }

    public int getCloseButtonX() {
        return 61;
    }

    public int getBreakButtonX() {
        return 117;
    }

    public int getLastActionY() {
        return 104;
    }

    public int getStorageX() {
        return 8;
    }

    public int getStorageY() {
        return 18;
    }

    public int getPlayerInventoryX() {
        return 8;
    }

    public int getPlayerInventoryY() {
        // The key view shows only the hotbar, below the status and last action lines.
        return storage ? 84 : 122;
    }

    public int getImageWidth() {
        // The storage view leaves room right of the 162px grid for the screen's 4px gap and 8px
        // scrollbar.
        return storage ? getStorageX() + 162 + 4 + 8 + 8 : 176;
    }

    public int getImageHeight() {
        // Both views end 8px below their hotbar.
        return getPlayerInventoryY() + (storage ? 58 : 0) + 18 + 8;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        boolean moved = index < this.safeSlotCount
                ? this.moveItemStackTo(stack, this.safeSlotCount, this.slots.size(), true)
                : this.moveItemStackTo(stack, 0, this.safeSlotCount, false);
        if (!moved) {
            return ItemStack.EMPTY;
        }

        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return safe.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        clearContainer(player, keys);
    }

    /** Shows the safe's slot at this position in the window, moved down by the scrolled rows. */
    private class StorageSlot extends Slot {
        StorageSlot(int windowSlot, int x, int y) {
            super(safe, windowSlot, x, y);
        }

        private int safeSlot() {
            return getContainerSlot() + scrollRow * 9;
        }

        @Override
        public ItemStack getItem() {
            return safe.getItem(safeSlot());
        }

        @Override
        public void set(ItemStack stack) {
            safe.setItem(safeSlot(), stack);
            setChanged();
        }

        @Override
        public ItemStack remove(int amount) {
            return safe.removeItem(safeSlot(), amount);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return LargeSafeValueItems.canStore(stack);
        }
    }
}
