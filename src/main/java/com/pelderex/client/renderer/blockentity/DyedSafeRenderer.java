package com.pelderex.client.renderer.blockentity;

import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Draws a safe's block model tinted with its block's dye colour. Both safe renderers share it;
 * each only says how to read the colour from its own block class.
 */
abstract class DyedSafeRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    // White multiplies every texel by one, which leaves the plain safe's texture as it is.
    private static final int UNTINTED = 0xFFFFFFFF;

    private final BlockRenderDispatcher blockRenderer;
    private final Function<Block, DyeColor> colorOf;

    DyedSafeRenderer(BlockEntityRendererProvider.Context context, Function<Block, DyeColor> colorOf) {
        this.blockRenderer = context.getBlockRenderDispatcher();
        this.colorOf = colorOf;
    }

    @Override
    public void render(T blockEntity, float partialTick, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();
        // A null colour is the plain safe.
        DyeColor color = colorOf.apply(state.getBlock());
        blockRenderer.renderSingleBlock(state, bufferSource, packedLight, packedOverlay,
                color == null ? UNTINTED : color.getTextureDiffuseColor());
    }
}
