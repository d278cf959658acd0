/*
 * Stores in a static flag whether the Citizens plugin is present when checkDependency runs.
 */
package me.milerex.backpack.managers;

import org.bukkit.Bukkit;

public class DependencyManager {
    public static boolean CITIZENS;

    public static void checkDependency() {
        CITIZENS = Bukkit.getPluginManager().getPlugin("Citizens") != null;
    }
}
