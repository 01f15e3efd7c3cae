package com.pelderex.item;

import com.pelderex.block.LargeSafeBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

/**
 * Block item of the large safes. It takes only a LargeSafeBlock, so no other block can be
 * registered with it.
 */
public class LargeSafeBlockItem extends BlockItem {
   public LargeSafeBlockItem(LargeSafeBlock block, Item.Properties properties) {
      super(block, properties);
   }
}
