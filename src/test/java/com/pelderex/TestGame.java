/*
 * Holds the fixture that every test drives. Its static launch runs the loader stub's main once per
 * JVM with standard output captured, so the mod's initialisers run before any test and their
 * printed registry lines stay in LAUNCH_OUTPUT. Each instance then builds a fresh world, a player
 * and a client. place, use, press and draw act on these as a player's block placement,
 * right-click, mouse click and frame would.
 */
package com.pelderex;

import com.pelderex.menu.LargeSafeMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/** One world with one player and its client, over the mod as the launcher loads it, once a run. */
public class TestGame {
    /**
     * Class initialisation runs launch, so the first test to touch TestGame pays for it, and a
     * failure there surfaces as ExceptionInInitializerError.
     */
    public static final String LAUNCH_OUTPUT = launch();

    public final Level level = new Level();
    public final Player player = new Player(level, "Alice");
    public final Minecraft minecraft = new Minecraft(level, player);
    private int placed;

    private static String launch() {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        // Error output goes into the same capture, so loader messages on either stream end up in
        // LAUNCH_OUTPUT.
        System.setErr(System.out);
        try {
            KnotClient.main(new String[0]);
            return captured.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            // This runs on success or failure, so console output is back in place before the
            // caller sees the result.
            System.setOut(out);
            System.setErr(out);
        }
    }

    public BlockPos place(Block block) {
        // Each placement takes the next x at height 64, so blocks placed by one game never share a
        // position.
        BlockPos pos = new BlockPos(placed++, 64, 0);
        level.setBlockAndUpdate(pos, block.defaultBlockState());
        return pos;
    }

    public InteractionResult use(BlockPos pos, Player user) {
        // pos must hold a block entity, since the block state is reached through it; the hit
        // result points at pos itself.
        return level.getBlockEntity(pos).getBlockState().useWithoutItem(level, user, new BlockHitResult(pos));
    }

    /** Clicks the large safe screen's button at this panel x. */
    public void press(int buttonX) {
        LargeSafeMenu menu = (LargeSafeMenu) player.containerMenu;
        minecraft.screen.tick();
        minecraft.screen.mouseClicked(new MouseButtonEvent(
                (427 - menu.getImageWidth()) / 2 + buttonX + 1, (240 - menu.getImageHeight()) / 2 + 19, 0), false);
    }

    public List<String> draw(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        minecraft.screen.tick();
        minecraft.screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        return graphics.lines;
    }
}
