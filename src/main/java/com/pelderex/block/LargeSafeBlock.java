/*
 * Makes a large safe's block entity and, on use, opens the key view of LargeSafeMenu for the safe
 * at the clicked position; the block itself never checks keys.
 */
package com.pelderex.block;

import com.pelderex.menu.LargeSafeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A large safe; using it always shows the key view, where the lock decides what happens next. */
public class LargeSafeBlock extends SafeBlock {
    public LargeSafeBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LargeSafeBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // PASS lets the use fall through when the position holds no large safe entity.
        if (!(level.getBlockEntity(pos) instanceof LargeSafeBlockEntity safe)) {
            return InteractionResult.PASS;
        }

        // false asks for the key view; the menu's open button reopens the safe in the storage view
        // once its lock check passes.
        LargeSafeMenu.open(player, safe, false);
        return InteractionResult.SUCCESS;
    }
}
