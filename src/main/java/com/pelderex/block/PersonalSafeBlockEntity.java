package com.pelderex.block;

import com.pelderex.menu.PersonalSafeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The personal safe's 3 rows of storage and the id of the key that opens it. */
public class PersonalSafeBlockEntity extends BaseContainerBlockEntity {
    private static final int ROWS = 3;
    private static final String KEY_ID_TAG = "PersonalSafeKeyId";

    private final NonNullList<ItemStack> items = NonNullList.withSize(ROWS * 9, ItemStack.EMPTY);
    // Blank until the first use with a personal safe key binds the safe.
    private String keyId = "";

    public PersonalSafeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PERSONAL_SAFE, pos, state);
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
        setChanged();
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return items;
    }

    @Override
    protected Component getDefaultName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new PersonalSafeMenu(containerId, inventory, this, ROWS);
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
        tag.putString(KEY_ID_TAG, keyId);
    }

    @Override
    protected void loadAdditional(CompoundTag tag) {
        super.loadAdditional(tag);
        ContainerHelper.loadAllItems(tag, items);
        keyId = tag.getString(KEY_ID_TAG).orElse("");
    }
}
