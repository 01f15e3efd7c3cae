package com.pelderex.block;

import com.pelderex.menu.PersonalSafeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/** The personal safe's 3 rows of storage and the id of the key that opens it. */
public class PersonalSafeBlockEntity extends SafeBlockEntity {
    private static final int ROWS = 3;
    private static final String KEY_ID_TAG = "PersonalSafeKeyId";

    // Blank until the first use with a personal safe key binds the safe.
    private String keyId = "";

    public PersonalSafeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PERSONAL_SAFE, pos, state, ROWS);
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
        setChanged();
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new PersonalSafeMenu(containerId, inventory, this, ROWS);
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        tag.putString(KEY_ID_TAG, keyId);
    }

    @Override
    protected void loadAdditional(CompoundTag tag) {
        super.loadAdditional(tag);
        keyId = tag.getString(KEY_ID_TAG).orElse("");
    }
}
