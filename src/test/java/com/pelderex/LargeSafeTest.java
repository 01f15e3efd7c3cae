/*
 * Plays the large safe through a TestGame: placing and using it, pressing key-view buttons by
 * their x position, setting key slots directly, and reading what the screen draws as text lines.
 * The tests cover locking with two players' keys, opening with a matching or master key, the
 * two-step break, storage filtering, scrolling and saving, and the drawn layout of both views.
 */
package com.pelderex;

import static org.junit.jupiter.api.Assertions.*;

import com.pelderex.block.LargeSafeBlockEntity;
import com.pelderex.block.ModBlockEntities;
import com.pelderex.block.ModBlocks;
import com.pelderex.client.gui.screen.LargeSafeScreen;
import com.pelderex.item.LargeSafeKeyItem;
import com.pelderex.item.ModItems;
import com.pelderex.menu.LargeSafeMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class LargeSafeTest {
    private final TestGame game = new TestGame();

    private LargeSafeMenu menu() {
        // The menu currently open; after each open press this is a new storage menu.
        return (LargeSafeMenu) game.player.containerMenu;
    }

    private boolean shows(String line) {
        // Draws with the mouse at 0,0 and looks for a line that starts with the text.
        return count(game.draw(0, 0), line) > 0;
    }

    private static long count(List<String> lines, String start) {
        return lines.stream().filter(line -> line.startsWith(start)).count();
    }

    /** Alice's new key and Bob's own key lock a new safe and stay in key slots 0 and 10. */
    private BlockPos lockedSafe() {
        BlockPos pos = game.place(ModBlocks.LARGE_SAFE);
        game.use(pos, game.player);
        // On an unlocked safe the first close press only arms it, which the screen shows as the
        // insert prompt.
        game.press(menu().getCloseButtonX());
        assertTrue(shows("text \"Insert keys and close\""));
        ItemStack bobsKey = new ItemStack(ModItems.LARGE_SAFE_KEY);
        LargeSafeKeyItem.ensureKeyId(bobsKey, new Player(game.level, "Bob"));
        // Slot 0 gets a fresh key with no id, so the locking press makes Alice its owner; slot 10
        // gets Bob's key, which already has an owner.
        menu().getSlot(0).set(new ItemStack(ModItems.LARGE_SAFE_KEY));
        menu().getSlot(10).set(bobsKey);
        // The second press records both keys under slots 0 and 10.
        game.press(menu().getCloseButtonX());
        assertTrue(shows("text \"Key accepted\""));
        return pos;
    }

    @Test
    void twoPlayersKeysLockTheSafe() {
        LargeSafeBlockEntity safe = (LargeSafeBlockEntity) game.level.getBlockEntity(lockedSafe());
        assertTrue(safe.isLocked());
        // Slot 1 holds no lock, so its owner is empty.
        assertEquals(List.of("Alice", "", "Bob"), List.of(safe.getOwnerNameForSlot(0), safe.getOwnerNameForSlot(1),
                safe.getOwnerNameForSlot(10)));
    }

    @Test
    void lockedSafeOpensWithItsKeyOrTheMasterKeyOnly() {
        BlockPos pos = lockedSafe();
        // Leaving the key menu hands Alice's key back to the first hotbar slot.
        game.press(menu().getOpenButtonX());
        assertTrue(menu().showsStorage());
        assertEquals(ModItems.LARGE_SAFE_KEY, game.player.getInventory().getItem(0).getItem());

        // Using the safe again shows a new key view with empty key slots.
        game.use(pos, game.player);
        ItemStack otherKey = new ItemStack(ModItems.LARGE_SAFE_KEY);
        LargeSafeKeyItem.ensureKeyId(otherKey, game.player);
        // This key has Alice as owner but a new id, which the safe never recorded.
        menu().getSlot(0).set(otherKey);
        // Called directly so that the refusal's false result can be checked.
        assertFalse(menu().clickMenuButton(game.player, LargeSafeMenu.OPEN_BUTTON));
        menu().getSlot(1).set(new ItemStack(ModItems.MASTER_UNLOCK_KEY));
        game.press(menu().getOpenButtonX());
        assertTrue(menu().showsStorage());

        game.use(pos, game.player);
        // The mouse sits 4px inside key slot 10 of the panel at 125,46, so the tooltip names Bob
        // as owner.
        List<String> keyView = game.draw(125 + menu().getKeySlotX(10) + 4, 46 + menu().getKeySlotY(10) + 4);
        // The earlier open presses recorded Alice as the last opener.
        assertTrue(keyView.contains("text \"Last opened by Alice\" at 153,150 #FF404040"));
        assertTrue(keyView.contains("tooltip \"Owner: Bob\" at 155,116"));
    }

    @Test
    void breakForgetsTheLockOnTheSecondPressOnly() {
        lockedSafe();
        game.press(menu().getBreakButtonX());
        assertTrue(shows("button \"Confirm?\""));
        // Any other button cancels the pending break; close fails on the locked safe but still
        // clears it.
        menu().clickMenuButton(game.player, LargeSafeMenu.CLOSE_BUTTON);
        // So this press asks again instead of breaking.
        game.press(menu().getBreakButtonX());
        assertTrue(menu().isLocked());
        // Only a second press in a row forgets the keys.
        game.press(menu().getBreakButtonX());
        assertFalse(menu().isLocked());
    }

    @Test
    void storageTakesValuablesScrollsAndKeepsThem() {
        BlockPos pos = game.place(ModBlocks.LARGE_SAFE);
        game.use(pos, game.player);
        // An unlocked safe opens its storage view on the first open press.
        game.press(menu().getOpenButtonX());
        LargeSafeMenu storage = menu();
        game.player.getInventory().setItem(0, new ItemStack(Items.DIAMOND, 3));
        game.player.getInventory().setItem(1, new ItemStack(ModItems.LARGE_SAFE_KEY));
        game.player.getInventory().setItem(2, new ItemStack(Items.EMERALD));
        // 27 storage slots, 27 main inventory slots, then the hotbar from menu slot 54.
        storage.quickMoveStack(game.player, 54);
        // Slot 55 holds the key, which is no valuable, so it stays in hotbar slot 1.
        storage.quickMoveStack(game.player, 55);
        game.minecraft.screen.mouseScrolled(0, 0, 1, 0);
        assertEquals(0, storage.getScrollRow());
        // Four notches down would pass row 3, but scrollTo clamps to 6 rows minus 3 visible ones.
        for (int wheel = 0; wheel < 4; wheel++) {
            game.minecraft.screen.mouseScrolled(0, 0, 0, -1);
        }
        assertEquals(3, storage.getScrollRow());
        // With the window scrolled down 3 rows, window slot 0 is safe slot 27, where the emerald
        // lands.
        storage.quickMoveStack(game.player, 56);

        LargeSafeBlockEntity safe = (LargeSafeBlockEntity) game.level.getBlockEntity(pos);
        LargeSafeBlockEntity loaded = ModBlockEntities.LARGE_SAFE.create(pos, safe.getBlockState());
        // Loading the saved tag into a fresh entity shows that the stacks survive saving.
        loaded.loadWithComponents(safe.saveWithoutMetadata());
        assertEquals("3 minecraft:diamond", loaded.getItem(0).toString());
        assertEquals("1 minecraft:emerald", loaded.getItem(27).toString());
        assertEquals(ModItems.LARGE_SAFE_KEY, game.player.getInventory().getItem(1).getItem());
    }

    @Test
    void screenDrawsKeyViewAndStorageView() {
        lockedSafe();
        List<String> keyView = game.draw(0, 0);
        // 18 key slots and 9 hotbar slots.
        assertEquals(18 + 9, count(keyView, "blit"));
        // The key view's panel is 176 by 148, since the hotbar sits at y 122 and 18 plus 8 px
        // follow it; the buttons sit at 125 plus 5 and 125 plus 117.
        assertTrue(keyView.containsAll(List.of("fill 125,46 to 301,194 #FFC6C6C6", "button \"Open\" at 130,64 54x20",
                "button \"Break\" at 242,64 54x20", "outline 276,111 18x18 #FF43A047",
                "text \"Last opened by nobody\" at 150,150 #FF404040")));

        game.press(menu().getOpenButtonX());
        List<String> storageView = game.draw(0, 0);
        // 27 storage slots and 36 player slots.
        assertEquals(27 + 36, count(storageView, "blit"));
        // The storage panel is 190 wide (8 + 162 + 4 + 8 + 8) and 168 high (84 + 58 + 18 + 8); its
        // scrollbar starts 174px in and spans the 54px of three visible rows.
        assertTrue(storageView.containsAll(List.of("fill 118,36 to 308,204 #FFC6C6C6", "fill 292,54 to 300,108 #FF9A9A9A",
                "text \"Large Safe\" at 126,42 #FF404040", "text \"Inventory\" at 126,109 #FF404040")));
    }
}
