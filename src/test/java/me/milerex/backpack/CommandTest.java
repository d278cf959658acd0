package me.milerex.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest extends ServerTest {
    /**
     * The show line expected for a player wearing red: the item with its model data, the head yaw,
     * and the armour stand's flags.
     */
    private static final String RED = "PAPER #1001, head at 0.0, invisible, no gravity\n";

    @BeforeEach
    void startWithTwoPlayers() throws Exception {
        start();
        run("join Steve", "join Alex");
    }

    @Test
    void noArgumentOpensTheDefaultPageWithCosmeticsLockedByPermission() {
        // Only red is granted, so red is clickable at slot 11 and blue shows as a barrier at slot
        // 13.
        run("perm Steve backpackcosmetics.cosmetics.red", "as Steve cosmetics");
        String shown = run("show Steve");
        assertTrue(shown.contains("Steve sees Backpacks\n"), shown);
        assertTrue(shown.contains("  4: NETHER_STAR #0 \"Backpacks\" [Pick one to wear] glowing\n"), shown);
        assertTrue(shown.contains("  11: PAPER #1001 \"Red backpack\" [Click to wear]\n"), shown);
        assertTrue(shown.contains("  13: BARRIER #0 \"Blue backpack\" [Locked]\n"), shown);
    }

    @Test
    void helpNeedsItsPermissionAndAnUnknownWordIsAnswered() {
        // No permission has been granted yet, so help is refused with the prefixed no-permission
        // message.
        assertEquals("to Steve: [Backpacks] You don't have permission to do that.\n", run("as Steve cosmetics help"));
        run("perm Steve backpackcosmetics.help");
        // Capitals work as well, because the word is lower-cased before lookup.
        assertTrue(run("as Steve cosmetics HELP").startsWith("to Steve: /cosmetics - open the backpack menu\n"));
        assertEquals("to Steve: Unknown sub-command. Use /cosmetics help\n", run("as Steve cosmetics dance"));
    }

    @Test
    void equipForOneselfAndForAnother() {
        run("perm Steve backpackcosmetics.equip", "as Steve cosmetics equip red");
        assertEquals("Steve carries " + RED, run("show Steve"));
        // Without "as", the line runs from the console, which equips another player by name.
        run("cosmetics equip blue Steve");
        assertTrue(run("show Steve").startsWith("Steve carries PAPER #1002"));
    }

    @Test
    void equipRefusals() {
        run("perm Steve backpackcosmetics.equip");
        assertEquals("to Steve: [Backpacks] That backpack doesn't exist.\n", run("as Steve cosmetics equip nope"));
        // Steve holds only backpackcosmetics.equip, so naming Alex is refused;
        // backpackcosmetics.equip.others is the grant that the tab test adds for naming another
        // player.
        assertEquals("to Steve: [Backpacks] You don't have permission to do that.\n", run("as Steve cosmetics equip red Alex"));
        assertEquals("[Backpacks] That player is not online.\n", run("cosmetics equip red Nobody"));
        // From the console the player argument is required, so the usage line comes back.
        assertEquals("Usage: /cosmetics equip (cosmetics) [player]\n", run("cosmetics equip red"));
        // None of the refusals above equipped Alex.
        assertEquals("Alex carries nothing\n", run("show Alex"));
    }

    @Test
    void unequipForOneselfAndForAnother() {
        run("cosmetics equip red Steve", "cosmetics equip red Alex");
        run("perm Steve backpackcosmetics.unequip", "as Steve cosmetics unequip");
        assertEquals("Steve carries nothing\n", run("show Steve"));
        run("cosmetics unequip Alex");
        assertEquals("Alex carries nothing\n", run("show Alex"));
    }

    @Test
    void reloadTakesAnEditToCosmeticsAndSaysSo() throws Exception {
        Path cosmetics = file("cosmetics.yml");
        // Changes the red backpack's model data on disk; the next equip shows 2001 only if reload
        // re-read the file.
        Files.writeString(cosmetics, Files.readString(cosmetics).replace("customModelData: 1001", "customModelData: 2001"));
        assertEquals("[Backpacks] Configuration reloaded.\n", run("cosmetics reload"));
        run("cosmetics equip red Steve");
        assertTrue(run("show Steve").startsWith("Steve carries PAPER #2001"));
    }

    @Test
    void tabCompletesSubCommandsCosmeticsAndPlayers() {
        run("perm Steve backpackcosmetics.equip");
        // With only equip granted, the empty first word completes to that one sub-command.
        assertEquals("[equip]\n", run("tab Steve cosmetics "));
        assertEquals("[red, blue]\n", run("tab Steve cosmetics equip "));
        // The player word completes to nothing until equip.others is granted.
        assertEquals("[]\n", run("tab Steve cosmetics equip red "));
        run("perm Steve backpackcosmetics.equip.others");
        // With equip.others granted, the online names starting with A are offered, so Steve is
        // left out.
        assertEquals("[Alex]\n", run("tab Steve cosmetics equip red A"));
    }
}
