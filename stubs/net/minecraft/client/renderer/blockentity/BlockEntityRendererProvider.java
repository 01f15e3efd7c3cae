// Stand-in for Minecraft: makes a block entity renderer from the client's drawing context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();

		public BlockRenderDispatcher getBlockRenderDispatcher() {
			return blockRenderDispatcher;
		}
	}
}
