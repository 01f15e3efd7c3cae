// Stand-in for Minecraft: draws a block entity each frame.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
	void render(T blockEntity, float partialTick, MultiBufferSource bufferSource, int packedLight, int packedOverlay);
}
