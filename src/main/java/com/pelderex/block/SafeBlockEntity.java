/*
 * Holds a safe's item stacks in a fixed-size list, reports that size as the container size, and
 * writes and reads the stacks in the entity's saved tag after the base class's data. Subclasses
 * call these save and load methods first and then add their own fields.
 */
package com.pelderex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A safe's rows of storage, saved with it and titled with the safe's name. */
public abstract class SafeBlockEntity extends BaseContainerBlockEntity {
    private final NonNullList<ItemStack> items;

    protected SafeBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int rows) {
        super(type, pos, state);
        // Nine slots per row, so 3 rows give 27 stacks and 6 give 54; every slot starts empty and
        // the size never changes.
        this.items = NonNullList.withSize(rows * 9, ItemStack.EMPTY);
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
        // The block's own name, so plain and dyed safes title their menus with their block names.
        return getBlockState().getBlock().getName();
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        ContainerHelper.saveAllItems(tag, items);
    }

    @Override
    protected void loadAdditional(CompoundTag tag) {
        super.loadAdditional(tag);
        // Fills the existing list in place, which keeps the size set in the constructor.
        ContainerHelper.loadAllItems(tag, items);
    }
}
