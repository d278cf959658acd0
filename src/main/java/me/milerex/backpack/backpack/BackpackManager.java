/*
 * Keeps the backpack definitions read from the cosmetics file and answers lookups on them. load
 * turns each key under cosmetics into a BackpackItem with its model material, custom model data,
 * permission, and unlocked and locked menu icons with coloured names and lore. clearBackpackItems
 * empties the list so a reload does not double it. registerListeners attaches the listener that
 * equips and removes backpacks, using the plugin's data manager and tracker.
 */
package me.milerex.backpack.backpack;

import java.util.ArrayList;
import java.util.List;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.configs.ConfigManager;
import me.milerex.backpack.utils.libs.Common;
import me.milerex.backpack.utils.libs.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.jetbrains.annotations.Nullable;

public class BackpackManager implements Listener {
  private final BackpackPlugin plugin;

  public BackpackManager(BackpackPlugin plugin) {
    this.plugin = plugin;
  }

  /**
   * Definitions in load order. Only load adds to this list and only clearBackpackItems empties it.
   */
  private final List<BackpackItem> backpackItemList = new ArrayList<>();

  public void clearBackpackItems() {
    backpackItemList.clear();
  }

  @Nullable
  public BackpackItem getBackpackItemByName(String backpackName) {
    // Name matching ignores case, so "Red" finds a backpack loaded from key red. The first match
    // wins and null comes back when none match. A null name throws NullPointerException, as it is
    // the receiver of equalsIgnoreCase.
    return backpackItemList
      .stream()
      .filter(backpack -> backpackName.equalsIgnoreCase(backpack.getBackpackName()))
      .findFirst()
      .orElse(null);
  }

  public List<String> getBackpackListName() {
    // A new list is built on each call, so callers may change it without touching the definitions.
    List<String> list = new ArrayList<>();
    backpackItemList.forEach(backpackItem -> list.add(backpackItem.getBackpackName()));
    return list;
  }


  public void registerListeners() {
    PluginManager pm = Bukkit.getPluginManager();
    pm.registerEvents(new BackpackListener(plugin.getDataManager(), plugin.getBackpackTracker()), plugin);
  }


  public void load() {
    FileConfiguration config = ConfigManager.COSMETICS.getConfig();
    // With no cosmetics section nothing is added and the list stays as it was.
    if (!config.isConfigurationSection("cosmetics")) {
      return;
    }
    // Only the direct keys under cosmetics are read. Each key is the backpack name, and its values
    // sit under paths such as cosmetics.red.unlockedItem.material.
    for (String backpackName : config.getConfigurationSection("cosmetics").getKeys(false)) {
      String path = "cosmetics." + backpackName;
      // matchXMaterial returns an Optional, and get throws NoSuchElementException for an unknown
      // material name. That ends loading at that entry and keeps the ones already added. A missing
      // customModelData reads as 0.
      Material material = XMaterial.matchXMaterial(config.getString(path + ".material")).get().parseMaterial();
      int customModelData = config.getInt(path + ".customModelData");
      String permission = config.getString(path + ".permission");

      Material unlockedMaterial = XMaterial.matchXMaterial(config.getString(path + ".unlockedItem.material")).get().parseMaterial();
      String unlockedName = config.getString(path + ".unlockedItem.name");
      int unlockedCustomModelData = config.getInt(path + ".unlockedItem.customModelData");
      List<String> unlockedLore = config.getStringList(path + ".unlockedItem.lore");
      ItemStack unlockedItem = new ItemBuilder(unlockedMaterial).name(Common.color(unlockedName)).customModelData(unlockedCustomModelData).lore(Common.color(unlockedLore)).build();

      Material lockedMaterial = XMaterial.matchXMaterial(config.getString(path + ".lockedItem.material")).get().parseMaterial();
      String lockedName = config.getString(path + ".lockedItem.name");
      int lockedCustomModelData = config.getInt(path + ".lockedItem.customModelData");
      List<String> lockedLore = config.getStringList(path + ".lockedItem.lore");
      ItemStack lockedItem = new ItemBuilder(lockedMaterial).name(Common.color(lockedName)).customModelData(lockedCustomModelData).lore(Common.color(lockedLore)).build();


      backpackItemList.add(new BackpackItem(backpackName, material, customModelData, permission, unlockedItem, lockedItem));
    }
  }
}
