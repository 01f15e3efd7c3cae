/*
 * Binds the shared dyed-safe drawing to large safe entities; all drawing and tinting come from
 * DyedSafeRenderer.
 */
package com.pelderex.client.renderer.blockentity;

import com.pelderex.block.LargeSafeBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class LargeSafeBlockEntityRenderer extends DyedSafeRenderer<LargeSafeBlockEntity> {
    public LargeSafeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
