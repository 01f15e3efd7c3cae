// Stand-in for Minecraft: records what a block entity renderer draws, one readable line a call.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
	public final List<String> lines = new ArrayList<>();
}
