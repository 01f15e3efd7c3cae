/*
 * Binds the shared dyed-safe drawing to personal safe entities; all drawing and tinting come from
 * DyedSafeRenderer.
 */
package com.pelderex.client.renderer.blockentity;

import com.pelderex.block.PersonalSafeBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class PersonalSafeBlockEntityRenderer extends DyedSafeRenderer<PersonalSafeBlockEntity> {
    public PersonalSafeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
