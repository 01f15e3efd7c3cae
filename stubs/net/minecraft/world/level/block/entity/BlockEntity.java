// Stand-in for Minecraft: the data of a placed block, saved to and loaded from a tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private final BlockState blockState;
	protected Level level;

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		if (!type.isValid(state)) {
			throw new IllegalStateException("Invalid block entity state at " + pos);
		}
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	/**
	 * Does nothing here, while Minecraft marks the block's chunk as unsaved.
	 */
	public void setChanged() {
	}

	protected void saveAdditional(CompoundTag tag) {
	}

	protected void loadAdditional(CompoundTag tag) {
	}

	public final CompoundTag saveWithoutMetadata() {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag);
		return tag;
	}

	/**
	 * Only loads the tag; Minecraft also reads the stored data components.
	 */
	public final void loadWithComponents(CompoundTag tag) {
		loadAdditional(tag);
	}
}
