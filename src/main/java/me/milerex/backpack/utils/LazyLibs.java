package me.milerex.backpack.utils;

import org.bukkit.plugin.Plugin;

/**
 * Keeps the plugin for the helper libraries; inject must run before they are used.
 */
public class LazyLibs {
    private static Plugin plugin;

    public static void inject(Plugin plugin) {
        LazyLibs.plugin = plugin;
    }

    public static Plugin getPlugin() {
        // This is null until inject has run.
        return plugin;
    }
}
