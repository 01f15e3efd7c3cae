// Stand-in for Minecraft: how something is drawn, by name.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
