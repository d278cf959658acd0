/*
 * Keeps an in-memory map from player UUID strings to BackpackPlayer records and persists each
 * chosen backpack name under data.<uuid>.backpack in the DATA config. load fills the map from
 * saved keys, callers fetch or create records through getOrCreatePlayerData, and save writes every
 * entry back.
 */
package me.milerex.backpack.data;

import java.util.HashMap;
import java.util.Map;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.backpack.BackpackItem;
import me.milerex.backpack.backpack.BackpackManager;
import me.milerex.backpack.configs.ConfigManager;
import me.milerex.backpack.utils.libs.CustomConfig;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DataManager {
    private final BackpackPlugin plugin;

    public DataManager(BackpackPlugin plugin) {
        this.plugin = plugin;
    }

    private final Map<String, BackpackPlayer> dataMap = new HashMap<>();

    public BackpackPlayer getOrCreatePlayerData(Player player) {
        // Existing data is returned as-is, so a record restored by load keeps its backpack.
        if (isPlayerHaveData(player))
            return getPlayerData(player);

        String uuid = player.getUniqueId().toString();
        BackpackPlayer backpackPlayer = new BackpackPlayer(uuid);
        dataMap.put(uuid, backpackPlayer);
        return backpackPlayer;
    }

    public void createPlayerDataWithBackpack(String uuid, String backpackName) {
        // An entry already in memory wins over the saved one, so load never overwrites a live
        // record.
        if (dataMap.containsKey(uuid))
            return;

        BackpackManager backpackManager = plugin.getBackpackManager();
        // The backpack is resolved by name at load time, so the record holds whatever
        // getBackpackItemByName returns for the saved name.
        BackpackItem backpackItem = backpackManager.getBackpackItemByName(backpackName);
        BackpackPlayer backpackPlayer = new BackpackPlayer(uuid, backpackItem);
        dataMap.put(uuid, backpackPlayer);
    }

    public BackpackPlayer getPlayerData(Player player) {
        return dataMap.get(player.getUniqueId().toString());
    }

    public boolean isPlayerHaveData(Player player) {
        return dataMap.containsKey(player.getUniqueId().toString());
    }

    public void save() {
        CustomConfig data = ConfigManager.DATA;
        FileConfiguration config = data.getConfig();
        for (String uuid : dataMap.keySet()) {
            BackpackPlayer backpackPlayer = dataMap.get(uuid);
            // Players without a backpack lose their saved entry, so an unequipped backpack stays
            // off after a restart.
            if (backpackPlayer.getBackpack() == null)
                config.set("data." + uuid, null);
            else
                config.set("data." + uuid + ".backpack", backpackPlayer.getBackpack().getBackpackName());
        }
        data.saveConfig();
    }

    public void load() {
        FileConfiguration config = ConfigManager.DATA.getConfig();
        // With no data section, for example in a fresh file, nothing is loaded.
        if (!config.isConfigurationSection("data"))
            return;
        // getKeys(false) lists only the direct children, the UUID strings, not their nested
        // backpack fields.
        for (String uuid : config.getConfigurationSection("data").getKeys(false)) {
            String backpackName = config.getString("data." + uuid + ".backpack");
            createPlayerDataWithBackpack(uuid, backpackName);
        }
    }
}
