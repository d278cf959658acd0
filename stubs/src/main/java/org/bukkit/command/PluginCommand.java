// Stand-in of the Bukkit API: a command from a plug-in's plugin.yml, handed to the executor that the plug-in sets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owningPlugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** False when the plug-in is disabled or has set no executor. */
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Bukkit throws for a disabled plug-in, where this stub returns false.
        return owningPlugin.isEnabled() && executor != null && executor.onCommand(sender, this, commandLabel, args);
    }

    /** The executor's completions when it is a TabCompleter; else, or when it answers null, the matching online players. */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> completions = executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : null;
        if (completions != null) {
            return completions;
        }
        List<String> names = new ArrayList<>();
        String last = args[args.length - 1].toLowerCase(Locale.ENGLISH);
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().toLowerCase(Locale.ENGLISH).startsWith(last)) {
                names.add(player.getName());
            }
        }
        return names;
    }
}
