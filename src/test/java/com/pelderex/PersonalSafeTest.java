/*
 * Drives a personal safe through a TestGame world the way a player would: right-clicks with and
 * without a key, shift-clicks between menu slots, a save and reload of its block entity, and the
 * screen it draws. Alice and Bob use the same Level, and any screen opened lands on the one
 * Minecraft client. The large safe menu test builds its menus directly from
 * PersonalSafeMenu.createLargeSafe instead of placing a block.
 */
package com.pelderex;

import static org.junit.jupiter.api.Assertions.*;

import com.pelderex.block.ModBlockEntities;
import com.pelderex.block.ModBlocks;
import com.pelderex.block.PersonalSafeBlockEntity;
import com.pelderex.client.gui.screen.PersonalSafeScreen;
import com.pelderex.item.ModItems;
import com.pelderex.menu.PersonalSafeMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PersonalSafeTest {
    private final TestGame game = new TestGame();

    @Test
    void keyBindsNewSafeAndOnlyItsHolderOpensIt() {
        BlockPos pos = game.place(ModBlocks.PERSONAL_SAFE);
        // A safe used with an empty inventory still opens, but no key gets bound to it.
        assertEquals(InteractionResult.SUCCESS, game.use(pos, game.player));
        assertEquals("", ((PersonalSafeBlockEntity) game.level.getBlockEntity(pos)).getKeyId());
        ItemStack key = new ItemStack(ModItems.PERSONAL_SAFE_KEY);
        game.player.getInventory().setItem(0, key);
        assertEquals(InteractionResult.SUCCESS, game.use(pos, game.player));
        assertInstanceOf(PersonalSafeScreen.class, game.minecraft.screen);

        Player bob = new Player(game.level, "Bob");
        assertEquals(InteractionResult.FAIL, game.use(pos, bob));
        assertNull(bob.containerMenu);
        assertEquals("This safe is locked.", bob.shownMessages.get(0).getString());
        // The very stack Alice holds, put into Bob's slot 4, lets him open the safe, so access
        // goes with the key and not with the player who first used it.
        bob.getInventory().setItem(4, key);
        assertEquals(InteractionResult.SUCCESS, game.use(pos, bob));
    }

    @Test
    void itemsStayThroughSaveLoadAndShiftClick() {
        BlockPos pos = game.place(ModBlocks.PERSONAL_SAFE);
        game.use(pos, game.player);
        PersonalSafeMenu menu = (PersonalSafeMenu) game.player.containerMenu;
        // Menu slot 4 is safe slot 4, because the safe's 27 slots come first.
        menu.getSlot(4).set(new ItemStack(Items.GOLD_INGOT, 7));
        PersonalSafeBlockEntity safe = (PersonalSafeBlockEntity) game.level.getBlockEntity(pos);
        // A fresh block entity loaded from the saved tag stands in for the safe after a save and
        // reload.
        PersonalSafeBlockEntity loaded = ModBlockEntities.PERSONAL_SAFE.create(pos, safe.getBlockState());
        loaded.loadWithComponents(safe.saveWithoutMetadata());
        assertEquals("7 minecraft:gold_ingot", loaded.getItem(4).toString());

        // A reverse fill is expected: from storage, the stack goes to the first empty player slot
        // counting from the end.
        menu.quickMoveStack(game.player, 4);
        // 27 safe slots, 27 main inventory slots, then the hotbar: its last slot is menu slot 62.
        assertEquals("7 minecraft:gold_ingot", game.player.getInventory().getItem(8).toString());
        // Going back the other way, the stack lands in safe slot 0, the first empty storage slot
        // counting from the front.
        menu.quickMoveStack(game.player, 62);
        assertEquals("7 minecraft:gold_ingot", safe.getItem(0).toString());
    }

    @Test
    void largeSafeMenuHasThreeToSixRowsOfValuables() {
        // Row counts are clamped: 0 gives the minimum of three rows, and 10 gives six rows, which
        // is why there are 54 storage slots plus 36 player slots.
        assertEquals(3, PersonalSafeMenu.createLargeSafe(1, game.player.getInventory(), 0).getRowCount());
        PersonalSafeMenu menu = PersonalSafeMenu.createLargeSafe(1, game.player.getInventory(), 10);
        assertEquals(54 + 36, menu.slots.size());
        // Slot 53 is the last storage slot of six rows; storage refuses a key, while slot 54, the
        // first player slot, takes it.
        assertTrue(menu.getSlot(53).mayPlace(new ItemStack(Items.EMERALD)));
        assertFalse(menu.getSlot(0).mayPlace(new ItemStack(ModItems.PERSONAL_SAFE_KEY)));
        assertTrue(menu.getSlot(54).mayPlace(new ItemStack(ModItems.PERSONAL_SAFE_KEY)));
    }

    @Test
    void screenDrawsStorageAndInventoryFromChestTexture() {
        game.use(game.place(ModBlocks.getPersonalSafe(DyeColor.BLUE)), game.player);
        // The panel's corner is (427 - 176) / 2 = 125 and (240 - 168) / 2 = 36. So the title at
        // panel 8,6 lands at 133,42, and the inventory label at 8,74 (168 - 94) lands at 133,110.
        assertEquals(List.of("blit minecraft:textures/gui/container/generic_54.png 0,0 at 125,36 176x71",
                "blit minecraft:textures/gui/container/generic_54.png 0,126 at 125,107 176x96",
                "text \"Blue Personal Safe\" at 133,42 #FF404040",
                "text \"Inventory\" at 133,110 #FF404040"), game.draw(0, 0));
    }
}
