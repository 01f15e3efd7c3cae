package com.pelderex.client.renderer.blockentity;

import com.pelderex.block.SafeBlock;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Draws a safe's block model tinted with its block's dye colour; both safe renderers share it. */
abstract class DyedSafeRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    // White multiplies every texel by one, which leaves the plain safe's texture as it is.
    private static final int UNTINTED = 0xFFFFFFFF;

    private final BlockRenderDispatcher blockRenderer;

    DyedSafeRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderer = context.getBlockRenderDispatcher();
    }

    @Override
    public void render(T blockEntity, float partialTick, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();
        DyeColor color = ((SafeBlock) state.getBlock()).getColor();
        blockRenderer.renderSingleBlock(state, bufferSource, packedLight, packedOverlay,
                color == null ? UNTINTED : color.getTextureDiffuseColor());
    }
}
