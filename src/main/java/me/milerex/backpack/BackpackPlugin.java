/*
 * Bukkit plugin entry point that builds its managers once in the constructor and drives them
 * through the server lifecycle. On enable it checks compatibility, prepares libraries and
 * configuration, loads backpack definitions and player data, and registers the command, listeners
 * and inventory handling. When the CITIZENS flag is set, it also loads NPCs and later equips their
 * cosmetics. On disable it saves player data and clears tracked entities, and reloadAllThings
 * repeats the loading steps and re-equips online players.
 */
package me.milerex.backpack;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import me.milerex.backpack.backpack.BackpackManager;
import me.milerex.backpack.commands.MainCommand;
import me.milerex.backpack.configs.ConfigManager;
import me.milerex.backpack.data.BackpackPlayer;
import me.milerex.backpack.data.BackpackTracker;
import me.milerex.backpack.data.DataManager;
import me.milerex.backpack.inventory.InventoryManager;
import me.milerex.backpack.managers.DependencyManager;
import org.bstats.bukkit.Metrics;
import me.milerex.backpack.npc.NPCCosmeticsManager;
import me.milerex.backpack.utils.LazyLibs;
import me.milerex.backpack.utils.Utils;
import me.milerex.backpack.utils.inventory.LazyInventoryManager;
import me.milerex.backpack.utils.libs.Common;
import com.tchristofferson.configupdater.ConfigUpdater;
import me.milerex.backpack.utils.libs.Executor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BackpackPlugin extends JavaPlugin {
  private final DataManager dataManager;
  private final BackpackManager backpackManager;
  private final InventoryManager inventoryManager;
  private final BackpackTracker backpackTracker;
  private final NPCCosmeticsManager npcCosmetics;
  private static int BSTATS_ID = 12143;


  /**
   * The managers exist before onEnable, so every getter returns a set instance. BackpackManager
   * only keeps this plugin and asks it for the data manager and tracker later, in
   * registerListeners, so being built before the tracker does no harm.
   */
  public BackpackPlugin() {
    dataManager = new DataManager(this);
    backpackManager = new BackpackManager(this);
    backpackTracker = new BackpackTracker();
    inventoryManager = new InventoryManager(this);
    npcCosmetics = new NPCCosmeticsManager(this);
  }


  @Override
  public void onEnable() {
    // On an incompatible server the plugin disables itself and returns before any config, command
    // or listener is set up.
    if (!Utils.isCompatible()) {
      Common.log(ChatColor.RED, "Incompatible version! This plugin requires server version 1.14+", "Disabling the plugin...");
      Bukkit.getPluginManager().disablePlugin(this);
      return;
    }
    LazyLibs.inject(this);

    Common.setPrefix("[BackpackCosmetics]");

    ConfigManager.initialize();
    updateConfig();
    // ConfigValue is read only after the config manager is initialized and updateConfig has run.
    ConfigValue.initialize();

    DependencyManager.checkDependency();

    backpackManager.load();
    dataManager.load();

    inventoryManager.loadGUIItems();

    getCommand("cosmetics").setExecutor(new MainCommand(this));

    backpackManager.registerListeners();

    LazyInventoryManager.register(this);


    if (DependencyManager.CITIZENS) {
      npcCosmetics.loadAllNPC();
      // NPCs are loaded at once, but cosmetics are equipped and the look task is started 200 ticks
      // later.
      Executor.syncLater(200L, () -> {
        npcCosmetics.equipAllCosmetics();
        npcCosmetics.startArmorStandLookTask();
      });
    }

    new Metrics(this, BSTATS_ID);
  }

  @Override
  public void onDisable() {
    dataManager.save();
    backpackTracker.removeAllEntity();
  }

  public void reloadAllThings() {
    ConfigManager.CONFIG.reloadConfig();
    ConfigManager.DATA.reloadConfig();
    ConfigManager.COSMETICS.reloadConfig();
    ConfigValue.initialize();
    // Clearing first matters because load appends to the list. Without it, each reload would add a
    // second copy of every backpack, and lookups by name would keep finding the old one.
    backpackManager.clearBackpackItems();
    backpackManager.load();
    backpackTracker.removeAllEntity();
    inventoryManager.reloadGUIItems();
    if (DependencyManager.CITIZENS) {
      npcCosmetics.clearAllNPC();
      npcCosmetics.loadAllNPC();
      npcCosmetics.equipAllCosmetics();
    }
    // Each online player with a stored backpack gets a fresh armor stand, since the tracked ones
    // were removed above; players without one are skipped.
    for (Player player : Bukkit.getOnlinePlayers()) {
      BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
      if (backpackPlayer.getBackpack() == null) {
        continue;
      }
      backpackPlayer.getBackpack().equipBackpack(backpackPlayer, backpackTracker);
    }
  }

  private void updateConfig() {
    try {
      File configFile = new File(getDataFolder(), "config.yml");
      // Passes npcCosmetics as the only ignored section. An IOException is printed and enabling
      // carries on.
      ConfigUpdater.update(this, "config.yml", configFile, Collections.singletonList("npcCosmetics"));
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public DataManager getDataManager() {
    return dataManager;
  }

  public BackpackManager getBackpackManager() {
    return backpackManager;
  }

  public BackpackTracker getBackpackTracker() {
    return backpackTracker;
  }

  public InventoryManager getInventoryManager() {
    return inventoryManager;
  }
}
