/*
 * Checks what the mod puts into the game once the loader stub has run it: the ids it registers,
 * which block entity type takes which safe, the creative tab's contents and icon, and the colour
 * each safe is drawn in. The registration checks read TestGame.LAUNCH_OUTPUT, the text printed
 * while TestGame was first initialised. The other checks read the mod's static registries and a
 * world built for each test. The render test places safes in that world and passes their block
 * entities to the renderers that the client registry makes.
 */
package com.pelderex;

import static org.junit.jupiter.api.Assertions.*;

import com.pelderex.block.ModBlockEntities;
import com.pelderex.block.ModBlocks;
import com.pelderex.item.LargeSafeBlockItem;
import com.pelderex.item.ModCreativeTabs;
import com.pelderex.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    /**
     * JUnit makes a new instance for each test method, so each test places its blocks into a fresh
     * world.
     */
    private final TestGame game = new TestGame();

    @Test
    void loadingRegistersKeysMenusSafesAndTab() {
        // KnotClient prints one line per registered id, as the registry kind, a space and the id,
        // with kinds in TreeMap order: block, block_entity_type, creative_mode_tab, item, menu.
        String output = TestGame.LAUNCH_OUTPUT;
        assertTrue(output.contains("Caja Fuerte iniciado."));
        for (String id : List.of("item caja_fuerte:master_unlock_key", "menu caja_fuerte:personal_safe",
                "menu caja_fuerte:large_safe", "block_entity_type caja_fuerte:large_safe",
                "creative_mode_tab caja_fuerte:caja_fuerte")) {
            // The trailing newline makes each id end its line, so a longer id that merely begins
            // with this one does not pass.
            assertTrue(output.contains(id + "\n"), id);
        }
        assertEquals(34, output.lines().filter(line -> line.startsWith("block caja_fuerte:")).count());
        // There are three more items than blocks, the same number as the key items the creative
        // tab test lists ahead of the safes.
        assertEquals(37, output.lines().filter(line -> line.startsWith("item caja_fuerte:")).count());
        assertInstanceOf(LargeSafeBlockItem.class, ModBlocks.getLargeSafe(DyeColor.BLUE).asItem());
        for (Block block : ModBlocks.getAllLargeSafeBlocks()) {
            assertTrue(ModBlockEntities.LARGE_SAFE.isValid(block.defaultBlockState()));
            assertFalse(ModBlockEntities.PERSONAL_SAFE.isValid(block.defaultBlockState()));
        }
    }

    @Test
    void creativeTabListsKeysThenPersonalThenLargeSafes() {
        // This is a mutable copy, since List.of cannot take the safe items appended below.
        List<Item> expected = new ArrayList<>(List.of(ModItems.PERSONAL_SAFE_KEY, ModItems.LARGE_SAFE_KEY,
                ModItems.MASTER_UNLOCK_KEY));
        // The expected order is the three keys, then every personal safe in
        // getAllPersonalSafeBlocks order, then every large safe.
        Stream.concat(Stream.of(ModBlocks.getAllPersonalSafeBlocks()), Stream.of(ModBlocks.getAllLargeSafeBlocks()))
                .forEach(block -> expected.add(block.asItem()));
        assertEquals(expected, ModCreativeTabs.CAJA_FUERTE.getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertEquals(ModBlocks.LARGE_SAFE.asItem(), ModCreativeTabs.CAJA_FUERTE.getIconItem().getItem());
    }

    @Test
    @SuppressWarnings("unchecked")
    void clientRenderersDrawEachSafeInItsDyeColor() {
        var renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context());
        MultiBufferSource buffers = new MultiBufferSource();
        for (Block block : List.of(ModBlocks.getPersonalSafe(DyeColor.RED), ModBlocks.PERSONAL_SAFE,
                ModBlocks.getLargeSafe(DyeColor.RED), ModBlocks.LARGE_SAFE)) {
            BlockEntity safe = game.level.getBlockEntity(game.place(block));
            ((BlockEntityRenderer<BlockEntity>) renderers.get(safe.getType())).render(safe, 0.0F, buffers, 15, 0);
        }
        // There is one line per render, in placement order; the plain safes get opaque white where
        // the red ones get the red dye tint.
        assertEquals(List.of("block model caja_fuerte:red_personal_safe tint #FFB02E26 light 15",
                "block model caja_fuerte:personal_safe tint #FFFFFFFF light 15",
                "block model caja_fuerte:red_large_safe tint #FFB02E26 light 15",
                "block model caja_fuerte:large_safe tint #FFFFFFFF light 15"), buffers.lines);
    }
}
