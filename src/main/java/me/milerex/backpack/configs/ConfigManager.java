package me.milerex.backpack.configs;

import me.milerex.backpack.utils.libs.CustomConfig;

/**
 * The plugin's files in its data folder; each is made from the bundled default when missing.
 */
public class ConfigManager {
    public static CustomConfig CONFIG;
    public static CustomConfig DATA;
    public static CustomConfig COSMETICS;

    /**
     * This must run after LazyLibs.inject, because each CustomConfig reads the plugin from it.
     */
    public static void initialize() {
        CONFIG = new CustomConfig("config.yml");
        DATA = new CustomConfig("data.yml");
        COSMETICS = new CustomConfig("cosmetics.yml");
    }
}
