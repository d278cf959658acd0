/*
 * Builds an inventory menu from one loaded GUI file and keeps it refreshed while a player has it
 * open. The constructor fills the slots, schedules setAllItems on a repeating timer, and cancels
 * that timer when the menu closes. setAllItems walks the shared GUIItem list from InventoryManager
 * and keeps only entries from the requested file. It places the stack from buildItemStack into
 * each of an entry's slots, with a click action chosen by the entry's type: OPEN_GUI opens another
 * file, UNEQUIP removes the current backpack, and COSMETICS equips a backpack if the player has
 * its permission.
 */
package me.milerex.backpack.inventory;

import com.google.common.primitives.Ints;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.ConfigValue;
import me.milerex.backpack.backpack.BackpackItem;
import me.milerex.backpack.backpack.BackpackManager;
import me.milerex.backpack.data.BackpackPlayer;
import me.milerex.backpack.data.BackpackTracker;
import me.milerex.backpack.data.DataManager;
import me.milerex.backpack.inventory.items.GUIItem;
import me.milerex.backpack.utils.inventory.LazyInventory;
import me.milerex.backpack.utils.libs.Common;
import me.milerex.backpack.utils.libs.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

public class CosmeticsInventory extends LazyInventory {

    /**
     * @param fileName The name of the file that will be used to browse the GUIItem list
     */
    public CosmeticsInventory(BackpackPlugin plugin, Player player, String fileName, int size, String title) {
        super(size, Common.color(title));
        // Fill the items right away, then refresh them every second while the inventory is open
        setAllItems(plugin, player, fileName);

        // The timer waits 5 ticks, then repeats every 20 ticks. Each run rebuilds every icon, so
        // locked and unlocked states follow permission changes while the menu stays open.
        BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, () -> setAllItems(plugin, player, fileName), 5, 20);

        addCloseHandler((event) -> {
            // Without this, the timer would keep rebuilding a menu nobody is viewing for as long
            // as the plugin runs.
            task.cancel();
        });
    }

    /**
     * Runs once from the constructor and again on each timer tick. It fetches the managers from
     * the plugin on every call.
     */
    private void setAllItems(BackpackPlugin plugin, Player player, String fileName) {
        InventoryManager inventoryManager = plugin.getInventoryManager();
        DataManager dataManager = plugin.getDataManager();
        BackpackTracker backpackTracker = plugin.getBackpackTracker();
        BackpackManager backpackManager = plugin.getBackpackManager();

        for (GUIItem item : inventoryManager.getGUIItems()) {
            // The comparison ignores case, so an entry loaded from "Page-One.yml" matches a
            // request for "page-one.yml".
            if (!item.getFileName().equalsIgnoreCase(fileName)) {
                continue;
            }

            ItemStack itemStack = buildItemStack(item, player, backpackManager);

            // Ints.toArray turns the slot list into an int array. The same stack and click handler
            // go into every slot listed for the entry.
            setItems(Ints.toArray(item.getSlots()), itemStack, (event) -> {
                // Types are matched ignoring case. An entry whose type is none of the three gets a
                // handler that does nothing when clicked.
                if (item.getType().equalsIgnoreCase("OPEN_GUI")) {
                    String gui = item.getGui();

                    // The target is checked at click time. A missing file is logged with the
                    // player's name and the click is otherwise ignored.
                    if (!inventoryManager.isFileExist(gui)) {
                        Common.log(ChatColor.RESET, "{player} trying to open invalid file! ({fileName})"
                                .replace("{player}", player.getName())
                                .replace("{fileName}", gui));

                        return;
                    }

                    inventoryManager.openInventory(player, gui);
                } else if (item.getType().equalsIgnoreCase("UNEQUIP")) {
                    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
                    backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, false);
                    player.closeInventory();
                } else if (item.getType().equalsIgnoreCase("COSMETICS")) {
                    BackpackItem backpackItem = backpackManager.getBackpackItemByName(item.getCosmetics());

                    // Permission is checked again on click, not only when the icon was drawn, so a
                    // player who loses it between refreshes is still refused.
                    if (!player.hasPermission(backpackItem.getPermission())) {
                        player.sendMessage(Common.color(ConfigValue.NO_PERMISSION_COSMETICS.replace("{prefix}", ConfigValue.PREFIX)));
                        return;
                    }

                    // Equip the backpack
                    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);

                    // Any backpack the player already has is removed first. Then the chosen one is
                    // equipped and the menu is closed.
                    backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, false);
                    backpackItem.equipBackpack(backpackPlayer, backpackTracker);
                    player.closeInventory();
                }
            });
        }
    }

    /**
     * A COSMETICS entry takes its icon from the named backpack, locked or unlocked depending on
     * the player's permission. Every other entry is built from its own material, name, lore and
     * custom model data, with attributes hidden.
     */
    private ItemStack buildItemStack(GUIItem item, Player player, BackpackManager backpackManager) {
        ItemStack itemStack;

        if (item.getType().equalsIgnoreCase("COSMETICS")) {
            BackpackItem backpackItem = backpackManager.getBackpackItemByName(item.getCosmetics());

            if (player.hasPermission(backpackItem.getPermission())) {
                itemStack = backpackItem.getUnlockedItem();
            } else {
                itemStack = backpackItem.getLockedItem();
            }
        } else {
            // matchMaterial ignores case, so "diamond" and "DIAMOND" resolve to the same material.
            Material material = Material.matchMaterial(item.getMaterial());

            ItemBuilder builder = new ItemBuilder(material)
                    .name(Common.color(item.getName()))
                    .lore(Common.color(item.getLore()))
                    .customModelData(item.getCustomModelData())
                    .flags(ItemFlag.HIDE_ATTRIBUTES);

            if (item.isGlow()) {
                // The glow comes from adding an enchantment and hiding enchantments in the
                // tooltip, so the item shimmers without showing an enchantment line.
                builder.enchant(Enchantment.ARROW_INFINITE).flags(ItemFlag.HIDE_ENCHANTS);
            }

            itemStack = builder.build();
        }

        return itemStack;
    }

}
