/*
 * Contract for one /cosmetics subcommand: a permission node, tab-completion suggestions and an
 * execute action, each given the plugin, the sender and the raw argument array.
 */
package me.milerex.backpack.commands.abstraction;

import java.util.List;

import me.milerex.backpack.BackpackPlugin;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.Nullable;

public abstract class SubCommand {
    @Nullable
    public abstract String getPermission();

    @Nullable
    public abstract List<String> parseTabCompletion(BackpackPlugin plugin, CommandSender sender, String[] args);

    public abstract void execute(BackpackPlugin plugin, CommandSender sender, String[] args);
}
