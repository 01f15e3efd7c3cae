package com.pelderex.block;

import com.pelderex.menu.LargeSafeMenu;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The large safe's 6 rows of storage and its lock: for each key slot of the key view, the id and
 * owner name of the key that locked it.
 */
public class LargeSafeBlockEntity extends SafeBlockEntity {
    public static final int STORAGE_ROWS = 6;
    public static final int KEY_SLOTS = 18;
    private static final String KEY_ID_TAG = "LargeSafeKeyId";
    private static final String OWNER_NAME_TAG = "LargeSafeKeyOwnerName";
    private static final String LAST_OPENED_BY_TAG = "LastOpenedBy";

    // "" marks a key slot that holds no lock.
    private final String[] keyIds = new String[KEY_SLOTS];
    private final String[] ownerNames = new String[KEY_SLOTS];
    private String lastOpenedBy = "";

    public LargeSafeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LARGE_SAFE, pos, state, STORAGE_ROWS);
        Arrays.fill(keyIds, "");
        Arrays.fill(ownerNames, "");
    }

    public boolean isLocked() {
        return Arrays.stream(keyIds).anyMatch(keyId -> !keyId.isBlank());
    }

    /** A blank id never matches, since empty key slots are recorded as "". */
    public boolean hasKeyId(String keyId) {
        return !keyId.isBlank() && Arrays.asList(keyIds).contains(keyId);
    }

    public void recordKey(int slot, String keyId, String ownerName) {
        keyIds[slot] = keyId;
        ownerNames[slot] = ownerName;
        setChanged();
    }

    /** Forgets every key and owner, which unlocks the safe. */
    public void clearKeys() {
        Arrays.fill(keyIds, "");
        Arrays.fill(ownerNames, "");
        setChanged();
    }

    public String getOwnerNameForSlot(int slot) {
        return ownerNames[slot];
    }

    /** Each slot keeps one dye colour, so the same owner slot always shows the same border. */
    public int getColorForSlot(int slot) {
        return DyeColor.byId(slot % DyeColor.values().length).getTextureDiffuseColor();
    }

    public String getLastOpenedByText() {
        return lastOpenedBy;
    }

    public void setLastOpenedBy(String playerName) {
        lastOpenedBy = playerName;
        setChanged();
    }

    /** The block opens safes through LargeSafeMenu.open, which sends the view to the client too. */
    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new LargeSafeMenu(containerId, inventory, this, false);
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        for (int slot = 0; slot < KEY_SLOTS; slot++) {
            if (!keyIds[slot].isBlank()) {
                tag.putString(KEY_ID_TAG + slot, keyIds[slot]);
                tag.putString(OWNER_NAME_TAG + slot, ownerNames[slot]);
            }
        }
        tag.putString(LAST_OPENED_BY_TAG, lastOpenedBy);
    }

    @Override
    protected void loadAdditional(CompoundTag tag) {
        super.loadAdditional(tag);
        for (int slot = 0; slot < KEY_SLOTS; slot++) {
            keyIds[slot] = tag.getString(KEY_ID_TAG + slot).orElse("");
            ownerNames[slot] = tag.getString(OWNER_NAME_TAG + slot).orElse("");
        }
        lastOpenedBy = tag.getString(LAST_OPENED_BY_TAG).orElse("");
    }
}
