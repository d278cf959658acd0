/*
 * Reads every file in the plugin's cosmetics-gui data folder as YAML and turns each child of its
 * items section into a GUIItem. Files with an items section are kept in a map by file name, and
 * their entries are appended to one list. Callers read both collections directly. clearGuiItemList
 * empties both and must come before a second loadItems, or entries are duplicated. An empty folder
 * first gets two bundled example pages copied in.
 */
package me.milerex.backpack.inventory.items;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.utils.libs.Common;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ItemsLoader {

    private final List<GUIItem> guiItemList = new ArrayList<>();
    /**
     * Keyed by file name including its extension. Only files that have an items section are added.
     */
    private final Map<String, FileConfiguration> filesConfiguration = new HashMap<>();

    public void clearGuiItemList() {
        guiItemList.clear();
        filesConfiguration.clear();
    }

    public List<GUIItem> getGUIItemList() {
        return guiItemList;
    }

    public Map<String, FileConfiguration> getFilesConfiguration() {
        return filesConfiguration;
    }

    public List<String> getFileListInString() {
        // Returns a copy, so changing the list leaves the map alone. Its order follows the HashMap
        // and is not fixed.
        return new ArrayList<>(filesConfiguration.keySet());
    }

    public void loadItems(BackpackPlugin plugin) {
        File folder = new File(plugin.getDataFolder() + File.separator + "cosmetics-gui");
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }

        File[] files = folder.listFiles();
        if (files.length <= 0) {
            Common.log(ChatColor.RESET, "Starting to create example files");
            // Save the example files in cosmetics-gui folder

            String filePath = "cosmetics-gui" + File.separator;

            File pageOneFile = new File(folder, "page-one.yml");
            File pageTwoFile = new File(folder, "page-two.yml");

            if (!pageOneFile.exists()) {
                // Passing false to saveResource keeps any existing file rather than replacing it.
                plugin.saveResource(filePath + "page-one.yml", false);
            }

            if (!pageTwoFile.exists()) {
                plugin.saveResource(filePath + "page-two.yml", false);
            }
        }

        // The folder is listed again so the freshly copied examples are loaded in this same pass.
        files = folder.listFiles();

        for (File file : files) {
            // YamlConfiguration.loadConfiguration returns an empty configuration for a file it
            // cannot parse. That file then fails the items check below and is skipped.
            FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
            String fileName = file.getName();

            // Only files with an items section are loaded
            if (!fileConfiguration.isConfigurationSection("items")) {
                continue;
            }

            filesConfiguration.put(fileName, fileConfiguration);

            // getKeys(false) returns only the direct children, so each items.<key> becomes exactly
            // one GUIItem.
            for (String itemKey : fileConfiguration.getConfigurationSection("items").getKeys(false)) {
                // items.<name>
                String configPath = "items." + itemKey;

                String type = fileConfiguration.getString(configPath + ".type");
                String gui = fileConfiguration.getString(configPath + ".gui");
                String material = fileConfiguration.getString(configPath + ".material");
                // Missing keys read as 0, false, null, or an empty list, depending on the getter
                // used.
                int customModelData = fileConfiguration.getInt(configPath + ".customModelData");
                String name = fileConfiguration.getString(configPath + ".name");
                boolean glow = fileConfiguration.getBoolean(configPath + ".glow");
                List<Integer> slots = fileConfiguration.getIntegerList(configPath + ".slots");
                List<String> lore = fileConfiguration.getStringList(configPath + ".lore");
                String cosmetics = fileConfiguration.getString(configPath + ".cosmetics");

                GUIItem item = new GUIItem(type, gui, material, customModelData, name, glow, slots, lore, fileName, cosmetics);
                guiItemList.add(item);
            }
        }
    }

}
