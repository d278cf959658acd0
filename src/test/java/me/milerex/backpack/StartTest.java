package me.milerex.backpack;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
    @Test
    void enablingMakesTheFilesAndRegistersTheCommand() throws Exception {
        start();
        for (String name : List.of("config.yml", "cosmetics.yml", "data.yml", "cosmetics-gui/page-one.yml", "cosmetics-gui/page-two.yml")) {
            assertTrue(Files.exists(file(name)), name);
        }
        assertEquals("Usage: /cosmetics (help|reload|equip|unequip)\n", run("cosmetics"));
    }

    @Test
    void aMissingKeyIsAddedAndReadInTheSameStartWhileNpcCosmeticsStaysAsWritten() throws Exception {
        Files.createDirectories(file(""));
        // The config holds only a custom prefix and one NPC entry; the equip reply in the same
        // start already uses that prefix.
        Files.writeString(file("config.yml"), "messages:\n  prefix: '[Test]'\nnpcCosmetics:\n  7:\n    cosmetics: blue\n");
        start();
        assertEquals("[Test] That backpack doesn't exist.\n", run("cosmetics equip nope"));
        String config = Files.readString(file("config.yml"));
        // The missing removeOnWater key was written back with its default.
        assertTrue(config.contains("removeOnWater: true"));
        // npcCosmetics keeps only entry 7; the default entry for NPC 1, which the NPC test relies
        // on, is not added.
        assertTrue(config.endsWith("npcCosmetics:\n  7:\n    cosmetics: blue\n"), config);
    }

    @Test
    void anOlderServerThan114DisablesThePluginBeforeItMakesAnyFile() throws Exception {
        assertTrue(start("1.13.2", false).contains("Incompatible version! This plugin requires server version 1.14+"));
        // Not even the plugin's data folder exists.
        assertFalse(Files.exists(file("")));
    }

    @Test
    void theChoiceAndItsRemovalSurviveAStopAndANewStart() throws Exception {
        start();
        // Stopping saves blue for Steve in data.yml.
        run("join Steve", "cosmetics equip blue Steve", "stop");
        assertTrue(Files.readString(file("data.yml")).contains("backpack: blue"));
        start();
        // Ten ticks after joining, the saved backpack is worn again.
        run("join Steve", "tick 10");
        assertTrue(run("show Steve").startsWith("Steve carries PAPER #1002"));
        // Unequipping clears the saved choice, so after the next start Steve wears nothing.
        run("cosmetics unequip Steve", "stop");
        start();
        run("join Steve", "tick 10");
        assertEquals("Steve carries nothing\n", run("show Steve"));
    }
}
