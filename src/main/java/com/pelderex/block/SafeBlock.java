package com.pelderex.block;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Both kinds of safe come plain and in every dye colour; the renderers tint them with it. */
public abstract class SafeBlock extends BaseEntityBlock {
    private final DyeColor color;

    /** A null color is the plain safe. */
    protected SafeBlock(DyeColor color, BlockBehaviour.Properties properties) {
        super(properties);
        this.color = color;
    }

    public DyeColor getColor() {
        return color;
    }
}
