/*
 * Routes the /cosmetics command and its tab completion: a bare command opens the default menu page
 * for a player, and otherwise the first word selects one of four sub-commands held in an
 * insertion-ordered map. Both onCommand and onTabComplete look that word up lower-cased and check
 * the sub-command's permission through canUse. Only then do they hand over the whole argument
 * array, sub-command word included. The plugin given at construction is passed to every
 * sub-command call.
 */
package me.milerex.backpack.commands;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.ConfigValue;
import me.milerex.backpack.commands.abstraction.SubCommand;
import me.milerex.backpack.commands.subcommands.EquipCommand;
import me.milerex.backpack.commands.subcommands.HelpCommand;
import me.milerex.backpack.commands.subcommands.ReloadCommand;
import me.milerex.backpack.commands.subcommands.UnequipCommand;
import me.milerex.backpack.utils.libs.Common;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * /cosmetics: with no argument a player gets the default menu page; otherwise args[0] picks a
 * sub-command, ignoring case.
 */
public class MainCommand implements CommandExecutor, TabCompleter {
    private final BackpackPlugin plugin;
    /**
     * LinkedHashMap keeps registration order, so tab completion lists help, reload, equip and
     * unequip in that order.
     */
    private final Map<String, SubCommand> subCommands = new LinkedHashMap<>();

    public MainCommand(BackpackPlugin plugin) {
        this.plugin = plugin;
        subCommands.put("help", new HelpCommand());
        subCommands.put("reload", new ReloadCommand());
        subCommands.put("equip", new EquipCommand());
        subCommands.put("unequip", new UnequipCommand());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            if (sender instanceof Player) {
                plugin.getInventoryManager().openInventory((Player) sender, ConfigValue.DEFAULT_PAGE);
            } else {
                sender.sendMessage(Common.color("&cUsage: /cosmetics (help|reload|equip|unequip)"));
            }
            return true;
        }
        // Locale.ROOT keeps lower-casing independent of the server's locale, so "HELP" maps to
        // "help" even where locale rules would change the letter I.
        SubCommand subCommand = subCommands.get(args[0].toLowerCase(Locale.ROOT));
        if (subCommand == null) {
            sender.sendMessage(Common.color("&cUnknown sub-command. Use /cosmetics help"));
            return true;
        }
        // A refused sender gets the configured no-permission message with {prefix} filled in, e.g.
        // "[Backpacks] You don't have permission to do that."
        if (!canUse(sender, subCommand)) {
            sender.sendMessage(Common.color(ConfigValue.NO_PERMISSION.replace("{prefix}", ConfigValue.PREFIX)));
            return true;
        }
        // args is passed unchanged, with the sub-command word still at index 0.
        subCommand.execute(plugin, sender, args);
        // Always true, so Bukkit never prints the usage line from plugin.yml; every path above
        // sends its own message instead.
        return true;
    }

    /**
     * The first word offers the sub-commands the sender may use; later words go to that
     * sub-command, whose null asks for online player names.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            List<String> names = new ArrayList<>();
            subCommands.forEach((name, subCommand) -> {
                // This is a prefix match on the lower-cased partial word: "e" offers equip, and
                // the empty word after "cosmetics " offers every name the sender may use.
                if (name.startsWith(args[0].toLowerCase(Locale.ROOT)) && canUse(sender, subCommand)) {
                    names.add(name);
                }
            });
            return names;
        }
        SubCommand subCommand = subCommands.get(args[0].toLowerCase(Locale.ROOT));
        // An unknown or forbidden sub-command completes to an empty list, not null, so no player
        // names are offered.
        if (subCommand == null || !canUse(sender, subCommand)) {
            return new ArrayList<>();
        }
        return subCommand.parseTabCompletion(plugin, sender, args);
    }

    private boolean canUse(CommandSender sender, SubCommand subCommand) {
        // A null permission lets anyone use the sub-command.
        return subCommand.getPermission() == null || sender.hasPermission(subCommand.getPermission());
    }
}
