// Stand-in for Minecraft: two containers shown as one, such as a double chest; the mod only asks what it holds.
package net.minecraft.world;

public abstract class CompoundContainer implements Container {
	private final Container first;
	private final Container second;

	protected CompoundContainer(Container first, Container second) {
		this.first = first;
		this.second = second;
	}

	public boolean contains(Container container) {
		return first == container || second == container;
	}
}
