/*
 * Makes a personal safe's block entity and, on use, either binds an unbound safe to the key in the
 * main hand or requires the bound key before opening the safe's own menu.
 */
package com.pelderex.block;

import com.pelderex.item.ModItems;
import com.pelderex.item.PersonalSafeKeyItem;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A safe that opens only for a player holding its key in the hotbar. */
public class PersonalSafeBlock extends SafeBlock {
    public PersonalSafeBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(color, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PersonalSafeBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // PASS lets the use fall through when the position holds no personal safe entity.
        if (!(level.getBlockEntity(pos) instanceof PersonalSafeBlockEntity safe)) {
            return InteractionResult.PASS;
        }

        if (safe.getKeyId().isBlank()) {
            // A new safe binds to the key in the main hand, if any; without one it stays open to all.
            ItemStack heldItem = player.getMainHandItem();
            if (heldItem.getItem() == ModItems.PERSONAL_SAFE_KEY) {
                // Stores the key's id in the safe, so from now on the player needs a key with this
                // id.
                safe.setKeyId(PersonalSafeKeyItem.ensureKeyId(heldItem));
            }
        } else if (!PersonalSafeKeyItem.playerHasKey(player, safe.getKeyId())) {
            // true shows the message above the hotbar instead of in chat.
            player.displayClientMessage(Component.translatable("container.caja_fuerte.personal_safe.locked"), true);
            // FAIL returns before openMenu, so the menu never opens.
            return InteractionResult.FAIL;
        }

        // The block entity is the menu provider, so this ends in its createMenu.
        player.openMenu(safe);
        return InteractionResult.SUCCESS;
    }
}
