// Stand-in for Minecraft: the text colours that the mod uses.
package net.minecraft;

public enum ChatFormatting {
	DARK_GRAY,
	GRAY,
	GREEN
}
