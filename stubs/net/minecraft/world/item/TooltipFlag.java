// Stand-in for Minecraft: whether a tooltip is advanced.
package net.minecraft.world.item;

public interface TooltipFlag {
}
