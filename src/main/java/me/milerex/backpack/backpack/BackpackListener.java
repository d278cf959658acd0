/*
 * Event handlers that keep each player's backpack armor stand in step with the player. Join and
 * respawn schedule an equip, quit and death remove the stand, and teleport removes it and
 * re-equips in a scheduled task. Every move event turns the stands to the player's yaw, strips the
 * backpack for elytra flight, water or a lost passenger, and otherwise re-mounts a stored backpack
 * that is not tracked. Dismount only keeps a stand riding while the player is in water and water
 * removal is off.
 */
package me.milerex.backpack.backpack;

import me.milerex.backpack.ConfigValue;
import me.milerex.backpack.data.BackpackPlayer;
import me.milerex.backpack.data.BackpackTracker;
import me.milerex.backpack.data.DataManager;
import me.milerex.backpack.utils.BackpackWrapper;
import me.milerex.backpack.utils.Utils;
import me.milerex.backpack.utils.libs.Executor;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.spigotmc.event.entity.EntityDismountEvent;

public class BackpackListener implements Listener {
  private final DataManager dataManager;
  private final BackpackTracker backpackTracker;

  public BackpackListener(DataManager dataManager, BackpackTracker backpackTracker) {
    this.dataManager = dataManager;
    this.backpackTracker = backpackTracker;
  }

  @EventHandler
  public void onPlayerJoin(PlayerJoinEvent event) {
    Player player = event.getPlayer();
    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
    if (backpackPlayer.getBackpack() == null) {
      return;
    }
    // Equipping waits 10 ticks after the join event, and is skipped if the player has left or has
    // no backpack by then.
    Executor.syncLater(10L, () -> {
      if (backpackPlayer.getBackpack() == null || backpackPlayer.getPlayer() == null) return;
      backpackPlayer.getBackpack().equipBackpack(backpackPlayer, backpackTracker);
    });
  }

  @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
  public void onPlayerQuit(PlayerQuitEvent event) {
    Player player = event.getPlayer();
    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
    backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, true);
  }

  @EventHandler
  public void onPlayerMove(PlayerMoveEvent event) {
    Player player = event.getPlayer();
    // While the elytra option is on and an elytra is worn, each move strips the backpack and
    // returns, so the re-equip below never runs. The first move after the elytra is off mounts the
    // stand again.
    if (ConfigValue.ELYTRA_UNEQUIP && Utils.isWearingElytra(player)) {
      BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
      backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, true);
      return;
    }
    // Every armor stand riding the player has its head set to the player's yaw, so a player facing
    // yaw 90 turns the stand's head to 90.
    for (Entity entity : player.getPassengers()) {
      if (entity.getType() != EntityType.ARMOR_STAND) {
        continue;
      }
      BackpackWrapper.getNMSArmorStand().setHeadRotation(entity, player.getLocation().getYaw());
    }
    // The tracker still lists a backpack entity that is no longer a passenger, so the stale
    // tracking is removed and the handler returns. A later move can then reach the re-equip at the
    // end.
    if (backpackTracker.isEntityEquippingBackpack(player.getUniqueId())) {
      Entity entity = backpackTracker.getBackpackEntityFromEntity(player.getUniqueId());
      if (!player.getPassengers().contains(entity)) {
        BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
        backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, true);
        return;
      }
    }
    // With water removal on, a player in water loses the backpack on every move and gets it back
    // through the re-equip below on the first move out of water.
    if (player.isInWater() && ConfigValue.REMOVE_ON_WATER) {
      BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
      backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, true);
      return;
    }
    // A player whose stand is already tracked needs nothing more.
    if (backpackTracker.isEntityEquippingBackpack(player.getUniqueId())) {
      return;
    }
    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
    if (backpackPlayer.getBackpack() == null) {
      return;
    }
    // Reached only for a player with a stored backpack and no tracked stand, which covers the
    // moves after elytra, water or a lost passenger removed it.
    backpackPlayer.getBackpack().equipBackpack(backpackPlayer, backpackTracker);
  }

  @EventHandler
  public void onEntityDismount(EntityDismountEvent event) {
    // Only an armor stand leaving a tracked player matters. The dismount is cancelled when the
    // player is in water and water removal is off; with water removal on, or out of water, it goes
    // ahead.
    if (!(event.getEntity() instanceof ArmorStand)) {
      return;
    }
    if (!(event.getDismounted() instanceof Player)) {
      return;
    }
    Player player = (Player) event.getDismounted();
    if (!backpackTracker.isEntityEquippingBackpack(player.getUniqueId())) {
      return;
    }
    if (player.isInWater() && !ConfigValue.REMOVE_ON_WATER) {
      event.setCancelled(true);
    }
  }

  @EventHandler(priority = EventPriority.MONITOR)
  public void onPlayerTeleport(PlayerTeleportEvent event) {
    Player player = event.getPlayer();
    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
    // Untracked players are left alone. For tracked ones the stand is taken off at the teleport
    // and a new one is mounted in a scheduled task.
    if (!backpackTracker.isEntityEquippingBackpack(player.getUniqueId())) {
      return;
    }
    backpackTracker.removeBackpackTeleportation(backpackPlayer);
    Executor.sync(() -> {
      BackpackItem backpackItem = backpackPlayer.getBackpack();
      // The stored backpack is read again inside the task, so a backpack cleared in the meantime,
      // or a player who has left, is skipped.
      if (backpackItem == null || backpackPlayer.getPlayer() == null) return;
      backpackItem.equipBackpack(backpackPlayer, backpackTracker);
    });
  }

  @EventHandler
  public void onPlayerDeath(PlayerDeathEvent event) {
    Player player = event.getEntity();
    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
    // Only a tracked player's stand is removed; respawn mounts it again from the stored backpack.
    if (!backpackTracker.isEntityEquippingBackpack(player.getUniqueId())) {
      return;
    }
    backpackTracker.removeBackpackFromPlayerIfExist(backpackPlayer, true);
  }

  @EventHandler
  public void onPlayerRespawn(PlayerRespawnEvent event) {
    Player player = event.getPlayer();
    BackpackPlayer backpackPlayer = dataManager.getOrCreatePlayerData(player);
    if (backpackPlayer.getBackpack() == null) {
      return;
    }
    // Equipping is put off until the respawned player is back in the world, unless the player has
    // left or has no backpack by then.
    Executor.sync(() -> {
      if (backpackPlayer.getBackpack() == null || backpackPlayer.getPlayer() == null) return;
      backpackPlayer.getBackpack().equipBackpack(backpackPlayer, backpackTracker);
    });
  }
}
