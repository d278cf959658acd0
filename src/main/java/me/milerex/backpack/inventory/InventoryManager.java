/*
 * Wraps a single ItemsLoader and exposes its loaded GUI entries and per-file configurations to the
 * rest of the plugin. It also opens a CosmeticsInventory for a named file, using that file's title
 * and size. loadGUIItems has to run before lookups return anything.
 */
package me.milerex.backpack.inventory;

import java.util.List;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.inventory.items.GUIItem;
import me.milerex.backpack.inventory.items.ItemsLoader;
import me.milerex.backpack.utils.libs.Common;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class InventoryManager {

    private final BackpackPlugin plugin;

    public InventoryManager(BackpackPlugin plugin) {
        this.plugin = plugin;
    }

    private final ItemsLoader itemsLoader = new ItemsLoader();

    public void loadGUIItems() {
        itemsLoader.loadItems(plugin);
    }

    public void reloadGUIItems() {
        // Clearing first matters because loadItems appends to the existing list and would
        // otherwise duplicate every entry.
        itemsLoader.clearGuiItemList();
        itemsLoader.loadItems(plugin);
    }

    public List<GUIItem> getGUIItems() {
        return itemsLoader.getGUIItemList();
    }

    public List<String> getFileListInString() {
        return itemsLoader.getFileListInString();
    }

    public boolean isFileExist(String fileName) {
        // The key is the file name with its extension, for example "page-one.yml", and the lookup
        // is case-sensitive.
        return itemsLoader.getFilesConfiguration().containsKey(fileName);
    }

    public void openInventory(Player player, String fileName) {
        if (!isFileExist(fileName)) {
            Common.debug("{player} trying to open a cosmetics inventory but failed (Reason: file {fileName} doesn't exist)"
                    .replace("{player}", player.getName())
                    .replace("{fileName}", fileName));
            // An unknown file is reported only through the debug log, and nothing opens.
            return;
        }

        FileConfiguration fileConfiguration = itemsLoader.getFilesConfiguration().get(fileName);
        String title = fileConfiguration.getString("title");
        // getInt gives 0 when "size" is missing from the file.
        int size = fileConfiguration.getInt("size");

        CosmeticsInventory gui = new CosmeticsInventory(plugin, player, fileName, size, title);
        gui.open(player);
    }

}
