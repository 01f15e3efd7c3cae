// Stand-in for Minecraft: draws a block's model into the buffers, tinted with an ARGB colour.
package net.minecraft.client.renderer.block;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
	public void renderSingleBlock(BlockState state, MultiBufferSource bufferSource, int packedLight, int packedOverlay, int tint) {
		bufferSource.lines.add(String.format("block model %s tint #%08X light %d",
				BuiltInRegistries.BLOCK.getKey(state.getBlock()), tint, packedLight));
	}
}
