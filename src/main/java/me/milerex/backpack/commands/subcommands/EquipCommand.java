/*
 * Equips a named backpack cosmetic on the sender or, with an extra permission, on another online
 * player. The argument array still includes the subcommand word, so args[1] is the cosmetic name
 * and args[2] the target player, as the usage text shows. Both paths follow one sequence: fetch or
 * create the player's data, drop any backpack tracked for them, then equip the new item through
 * the tracker.
 */
package me.milerex.backpack.commands.subcommands;

import java.util.ArrayList;
import java.util.List;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.ConfigValue;
import me.milerex.backpack.backpack.BackpackItem;
import me.milerex.backpack.commands.abstraction.SubCommand;
import me.milerex.backpack.data.BackpackPlayer;
import me.milerex.backpack.utils.libs.Common;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

public class EquipCommand extends SubCommand {
    @Override
    @Nullable
    public String getPermission() {
        return "backpackcosmetics.equip";
    }

    @Override
    @Nullable
    public List<String> parseTabCompletion(BackpackPlugin plugin, CommandSender sender, String[] args) {
        // Two arguments means the cosmetic name is being typed, so every loaded backpack name is
        // offered.
        if (args.length == 2)
            return plugin.getBackpackManager().getBackpackListName();
        // The target-player slot returns null instead of a list, and only for senders allowed to
        // equip others; everyone else gets an empty list.
        if (args.length == 3 && sender.hasPermission("backpackcosmetics.equip.others"))
            return null;
        return new ArrayList<>();
    }

    @Override
    public void execute(BackpackPlugin plugin, CommandSender sender, String[] args) {
        if (args.length < 2) {
            sender.sendMessage(Common.color("&cUsage: /cosmetics equip (cosmetics) [player]"));
            return;
        }
        // The cosmetic is resolved before the target, so an unknown name is reported even when the
        // player argument is also wrong.
        BackpackItem backpackItem = plugin.getBackpackManager().getBackpackItemByName(args[1]);
        if (backpackItem == null) {
            sender.sendMessage(Common.color(ConfigValue.COSMETICS_NOT_EXIST.replace("{prefix}", ConfigValue.PREFIX)));
            return;
        }
        if (args.length == 2) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(Common.color("&cUsage: /cosmetics equip (cosmetics) [player]"));
                return;
            }
            BackpackPlayer backpackPlayer = plugin.getDataManager().getOrCreatePlayerData((Player) sender);
            // Passing false as the logout flag removes the old stand and also clears the stored
            // backpack, leaving only the newly equipped one.
            plugin.getBackpackTracker().removeBackpackFromPlayerIfExist(backpackPlayer, false);
            backpackItem.equipBackpack(backpackPlayer, plugin.getBackpackTracker());
        }
        if (args.length == 3) {
            if (!sender.hasPermission("backpackcosmetics.equip.others")) {
                sender.sendMessage(Common.color(ConfigValue.NO_PERMISSION.replace("{prefix}", ConfigValue.PREFIX)));
                return;
            }
            Player player = Bukkit.getPlayer(args[2]);
            if (player == null) {
                sender.sendMessage(Common.color(ConfigValue.INVALID_PLAYER.replace("{prefix}", ConfigValue.PREFIX)));
                return;
            }
            BackpackPlayer backpackPlayer = plugin.getDataManager().getOrCreatePlayerData(player);
            plugin.getBackpackTracker().removeBackpackFromPlayerIfExist(backpackPlayer, false);
            backpackItem.equipBackpack(backpackPlayer, plugin.getBackpackTracker());
        }
    }
}
