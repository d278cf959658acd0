// Stand-in of the Bukkit API: the enchantment that the plug-in names.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment ARROW_INFINITE = new Enchantment() {
    };
}
