// Stand-in of the Bukkit API: the materials that the plug-in's code and shipped files use.
package org.bukkit;

import java.util.Locale;

public enum Material {
    ARROW,
    BARRIER,
    ELYTRA,
    NETHER_STAR,
    PAPER;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }

    /** Like getMaterial, but any case, with spaces for underscores. */
    public static Material matchMaterial(String name) {
        // Keeps a "minecraft:" prefix, which Bukkit strips.
        return getMaterial(name.toUpperCase(Locale.ENGLISH).replaceAll("\\s+", "_").replaceAll("\\W", ""));
    }
}
