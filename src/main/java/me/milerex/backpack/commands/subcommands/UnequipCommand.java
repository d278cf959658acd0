/*
 * Removes the tracked backpack from the sender, or from a named online player when the sender
 * holds the others permission. args[0] is the subcommand word, so one argument means self and two
 * means a target. In both cases the player's data is fetched or created, then the tracker removes
 * the stand and clears the stored backpack; a player with no tracked stand is left untouched.
 */
package me.milerex.backpack.commands.subcommands;

import java.util.ArrayList;
import java.util.List;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.ConfigValue;
import me.milerex.backpack.commands.abstraction.SubCommand;
import me.milerex.backpack.data.BackpackPlayer;
import me.milerex.backpack.utils.libs.Common;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class UnequipCommand extends SubCommand {
    @Override
    @Nullable
    public String getPermission() {
        return "backpackcosmetics.unequip";
    }

    @Override
    @Nullable
    public List<String> parseTabCompletion(BackpackPlugin plugin, CommandSender sender, String[] args) {
        // Only the player-name slot, and only for senders allowed to unequip others, returns null;
        // every other position gets an empty list.
        if (args.length == 2 && sender.hasPermission("backpackcosmetics.unequip.others"))
            return null;
        return new ArrayList<>();
    }

    @Override
    public void execute(BackpackPlugin plugin, CommandSender sender, String[] args) {
        if (args.length == 1) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(Common.color("&cUsage: /cosmetics unequip (player)"));
                return;
            }
            BackpackPlayer backpackPlayer = plugin.getDataManager().getOrCreatePlayerData((Player) sender);
            // With logout set to false the stored backpack is cleared too, so the next save drops
            // this player's entry.
            plugin.getBackpackTracker().removeBackpackFromPlayerIfExist(backpackPlayer, false);
        }
        if (args.length == 2) {
            if (!sender.hasPermission("backpackcosmetics.unequip.others")) {
                sender.sendMessage(Common.color(ConfigValue.NO_PERMISSION.replace("{prefix}", ConfigValue.PREFIX)));
                return;
            }
            Player player = Bukkit.getPlayer(args[1]);
            if (player == null) {
                sender.sendMessage(Common.color(ConfigValue.INVALID_PLAYER.replace("{prefix}", ConfigValue.PREFIX)));
                return;
            }
            BackpackPlayer backpackPlayer = plugin.getDataManager().getOrCreatePlayerData(player);
            plugin.getBackpackTracker().removeBackpackFromPlayerIfExist(backpackPlayer, false);
        }
    }
}
