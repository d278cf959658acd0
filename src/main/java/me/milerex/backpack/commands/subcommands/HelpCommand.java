/*
 * Sends each configured help line to the sender with colour codes translated; it reads no
 * arguments and offers no tab completions.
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

public class HelpCommand extends SubCommand {
    @Override
    @Nullable
    public String getPermission() {
        return "backpackcosmetics.help";
    }

    @Override
    @NotNull
    public List<String> parseTabCompletion(BackpackPlugin plugin, CommandSender sender, String[] args) {
        return new ArrayList<>();
    }

    @Override
    public void execute(BackpackPlugin plugin, CommandSender sender, String[] args) {
        // Each line goes out as its own message in list order, so an empty HELP_MESSAGES list
        // sends nothing at all.
        ConfigValue.HELP_MESSAGES.forEach(message -> sender.sendMessage(Common.color(message)));
    }
}
