package me.milerex.backpack.utils.libs;

import java.util.List;
import java.util.stream.Collectors;

import me.milerex.backpack.utils.LazyLibs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Common {
    private static String prefix = "";

    public static void setPrefix(String prefix) {
        Common.prefix = prefix;
    }

    /**
     * Sends each message to the console as its own line, in the given colour after the prefix.
     */
    public static void log(ChatColor color, String... messages) {
        for (String message : messages) {
            // The trim drops the leading space when no prefix is set. For example, prefix "[X]",
            // RED and "hi" give "[X] §chi".
            Bukkit.getConsoleSender().sendMessage((prefix + " " + color + message).trim());
        }
    }

    /**
     * Logs at FINE on the plugin's logger, so it shows only when that level is switched on.
     */
    public static void debug(String message) {
        // This throws NullPointerException if LazyLibs.inject has not run.
        LazyLibs.getPlugin().getLogger().fine(message);
    }

    /**
     * Translates '&' colour codes.
     */
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public static List<String> color(List<String> texts) {
        // A new list is returned; the given one is not changed.
        return texts.stream().map(Common::color).collect(Collectors.toList());
    }
}
