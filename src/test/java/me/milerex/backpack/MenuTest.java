/*
 * Checks the backpack menu that Steve opens with only red unlocked. The tests click an unlocked
 * slot, a locked slot, and the page and unequip buttons. They also check that the open menu
 * refreshes itself and stops doing so once closed.
 */
package me.milerex.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {
    @BeforeEach
    void openTheMenu() throws Exception {
        start();
        run("join Steve", "perm Steve backpackcosmetics.cosmetics.red", "as Steve cosmetics");
    }

    @Test
    void aClickOnAnUnlockedCosmeticEquipsItAndClosesTheMenu() {
        // Slot 11 holds red, the cosmetic Steve has unlocked.
        run("click Steve 11");
        assertEquals("Steve carries PAPER #1001, head at 0.0, invisible, no gravity\n", run("show Steve"));
    }

    @Test
    void aClickOnALockedCosmeticIsRefused() {
        assertEquals("to Steve: [Backpacks] You haven't unlocked this backpack.\n", run("click Steve 13"));
        assertTrue(run("show Steve").startsWith("Steve carries nothing\nSteve sees Backpacks\n"));
    }

    @Test
    void openGuiOpensTheOtherPageAndUnequipTakesTheBackpackOff() {
        // Slot 26 leads to page two, which shows an arrow at slot 18; clicking that and then slot
        // 15 leaves Steve with nothing.
        run("cosmetics equip red Steve", "click Steve 26");
        assertTrue(run("show Steve").contains("Steve sees Backpacks - page 2\n  18: ARROW"));
        run("click Steve 18", "click Steve 15");
        assertEquals("Steve carries nothing\n", run("show Steve"));
    }

    @Test
    void theMenuRefreshesWhileOpenAndStopsWhenClosed() {
        Inventory menu = Bukkit.getPlayer("Steve").getOpenInventory().getTopInventory();
        // Granting blue and waiting five ticks lets a refresh turn slot 13 from a barrier into
        // paper.
        run("perm Steve backpackcosmetics.cosmetics.blue", "tick 5");
        assertEquals(Material.PAPER, menu.getItem(13).getType());
        run("close Steve");
        // The slot is emptied by hand after the close; a refresh still running within 40 ticks
        // would fill it again.
        menu.setItem(13, null);
        run("tick 40");
        assertNull(menu.getItem(13));
    }
}
