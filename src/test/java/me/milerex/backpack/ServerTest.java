package me.milerex.backpack;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_17_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the stand-in server in a temporary folder, with the plugin from the class path, and runs
 * console lines on it.
 */
abstract class ServerTest {
    @TempDir
    Path folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private CraftServer server;

    /**
     * Gives what the start printed.
     */
    String start(String version, boolean citizens) throws Exception {
        output.reset();
        // The PrintStream flushes automatically, so run can read the output at once.
        server = new CraftServer(folder.toFile(), version, citizens, new PrintStream(output, true));
        server.start();
        return output.toString();
    }

    void start() throws Exception {
        start("1.17.1", false);
    }

    /**
     * Gives what the lines printed.
     */
    String run(String... lines) {
        // The output is reset first, so each call returns only what its own lines printed.
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString();
    }

    Path file(String name) {
        // This is the plugin's data folder inside the temporary folder.
        return folder.resolve("plugins/BackpackCosmetics").resolve(name);
    }

    @AfterEach
    void stop() {
        // Each test ends with stop, which also saves data.yml, as StartTest checks.
        run("stop");
    }
}
