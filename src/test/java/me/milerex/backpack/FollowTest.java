/*
 * Checks that the armour stand carrying red follows Steve through quitting, joining, moving,
 * wearing an elytra, entering water, dismounting, teleporting, dying and respawning. After each
 * console step, worn looks for red's model data 1001 at the start of Steve's show line.
 */
package me.milerex.backpack;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The backpack follows its wearer through the player's events.
 */
class FollowTest extends ServerTest {
    @BeforeEach
    void wearRed() throws Exception {
        start();
        run("join Steve", "cosmetics equip red Steve");
    }

    private boolean worn() {
        return run("show Steve").startsWith("Steve carries PAPER #1001");
    }

    @Test
    void goneOnQuitAndBackTenTicksAfterAJoin() {
        Player steve = Bukkit.getPlayer("Steve");
        run("quit Steve");
        // steve is the Player object taken before the quit, and the stand is no longer its
        // passenger.
        assertTrue(steve.getPassengers().isEmpty());
        // With nine ticks not enough and one more enough, the backpack returns exactly on the
        // tenth tick after the join.
        run("join Steve", "tick 9");
        assertFalse(worn());
        run("tick");
        assertTrue(worn());
    }

    @Test
    void itsHeadTurnsOnMove() {
        assertTrue(run("move Steve 90", "show Steve").contains("head at 90.0"));
    }

    @Test
    void anElytraTakesItOffUntilItIsTakenOff() {
        // A bare move makes the plugin check the wearer again.
        run("wear Steve ELYTRA", "move Steve");
        assertFalse(worn());
        run("wear Steve none", "move Steve");
        assertTrue(worn());
    }

    @Test
    void waterTakesItOffWhenRemoveOnWaterIsOn() {
        run("water Steve on", "move Steve");
        assertFalse(worn());
        run("water Steve off", "move Steve");
        assertTrue(worn());
    }

    @Test
    void aDismountInWaterIsCancelledWhenRemoveOnWaterIsOff() throws Exception {
        // Switches removeOnWater off on disk, and the reload in the next line applies it before
        // Steve enters water.
        Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace("removeOnWater: true", "removeOnWater: false"));
        // With removeOnWater off, a dismount in water is cancelled, while the same dismount on
        // land takes the backpack off.
        run("cosmetics reload", "water Steve on", "dismount Steve");
        assertTrue(worn());
        run("water Steve off", "dismount Steve");
        assertFalse(worn());
    }

    @Test
    void aTeleportPutsItBackOnTheNextTick() {
        // A teleport takes it off at once, and it comes back one tick later.
        run("teleport Steve");
        assertFalse(worn());
        run("tick");
        assertTrue(worn());
    }

    @Test
    void deathTakesItOffAndRespawnPutsItBack() {
        run("die Steve");
        assertFalse(worn());
        run("respawn Steve", "tick");
        assertTrue(worn());
    }
}
