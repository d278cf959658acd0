/*
 * Runs the plugin-wide reload, then confirms it to the sender with the configured message; extra
 * arguments are ignored and nothing is offered for completion.
 */
package me.milerex.backpack.commands.subcommands;

import java.util.ArrayList;
import java.util.List;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.ConfigValue;
import me.milerex.backpack.commands.abstraction.SubCommand;
import me.milerex.backpack.utils.libs.Common;

import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReloadCommand extends SubCommand {
    @Override
    @Nullable
    public String getPermission() {
        return "backpackcosmetics.reload";
    }

    @Override
    @NotNull
    public List<String> parseTabCompletion(BackpackPlugin plugin, CommandSender sender, String[] args) {
        return new ArrayList<>();
    }

    @Override
    public void execute(BackpackPlugin plugin, CommandSender sender, String[] args) {
        plugin.reloadAllThings();
        // The confirmation is built after reloadAllThings returns, so it reads RELOAD and PREFIX
        // as they stand after the reload.
        sender.sendMessage(Common.color(ConfigValue.RELOAD.replace("{prefix}", ConfigValue.PREFIX)));
    }
}
