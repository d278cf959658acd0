package me.milerex.backpack.utils.libs;

import java.io.File;
import java.io.IOException;

import me.milerex.backpack.utils.LazyLibs;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One YAML file in the plugin's data folder. It is read on first use, so an update written to the
 * file before then is seen.
 */
public class CustomConfig {
    private final File file;
    private FileConfiguration config;

    /**
     * Copies the bundled default of the same name when the file is missing.
     */
    public CustomConfig(String fileName) {
        // LazyLibs.inject must have run before any instance is made.
        Plugin plugin = LazyLibs.getPlugin();
        file = new File(plugin.getDataFolder(), fileName);
        if (!file.exists()) {
            // With false, an existing file is never overwritten. Bukkit throws
            // IllegalArgumentException when the jar holds no resource of that name.
            plugin.saveResource(fileName, false);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        // An unreadable or broken file is logged by Bukkit and gives an empty config rather than
        // an exception.
        config = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * IOException is only printed.
     */
    public void saveConfig() {
        try {
            // This writes what is held in memory, so edits made to the file since the last load
            // are overwritten.
            getConfig().save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
