package me.milerex.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class NpcTest extends ServerTest {
    @Test
    void theConfiguredNpcWearsItsBackpack200TicksAfterStartAndItTurnsWithTheNpc() throws Exception {
        start("1.17.1", true);
        // Spawns NPC 1 at yaw 30; after 199 ticks it still carries nothing.
        run("npc 1 30", "tick 199");
        assertEquals("1 carries nothing\n", run("show 1"));
        run("tick", "tick");
        assertEquals("1 carries PAPER #1001, head at 30.0, invisible, no gravity\n", run("show 1"));
        run("npc 1 45", "tick");
        assertTrue(run("show 1").contains("head at 45.0"));
    }

    @Test
    void anUnknownCosmeticIsLogged() throws Exception {
        Files.createDirectories(file(""));
        // NPC 2 is given the cosmetic name nope, so at tick 200 a line reports its backpack as
        // invalid.
        Files.writeString(file("config.yml"), "npcCosmetics:\n  2:\n    cosmetics: nope\n");
        start("1.17.1", true);
        run("npc 2");
        assertEquals("[BackpackCosmetics] Backpack for NPC 2 is invalid!\n", run("tick 200"));
    }

    @Test
    void anNpcThatIsNotSpawnedIsSkippedAndTheNextNpcStillGetsItsBackpackAndTurns() throws Exception {
        Files.createDirectories(file(""));
        Files.writeString(file("config.yml"), "npcCosmetics:\n  1:\n    cosmetics: red\n  2:\n    cosmetics: blue\n");
        start("1.17.1", true);
        run("npc 1 despawn", "npc 2");
        // Empty output shows that the despawned NPC 1 logs no error.
        assertEquals("", run("tick 200"));
        // NPC 1 is spawned and despawned again and NPC 2 is turned to 45; the next tick turns NPC
        // 2's backpack head without printing anything.
        run("npc 1", "npc 1 despawn", "npc 2 45");
        assertEquals("", run("tick"));
        assertEquals("2 carries PAPER #1002, head at 45.0, invisible, no gravity\n", run("show 2"));
    }
}
