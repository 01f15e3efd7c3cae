// Stand-in for Minecraft: a mouse click at screen coordinates.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
