/*
 * One backpack cosmetic: its name, its permission, the model item shown on the armor stand, and
 * the unlocked and locked menu icons. Equipping clears every passenger of the target, mounts a new
 * armor stand built by Utils.createArmorStand and registers it with the tracker. The player
 * variant also records this backpack on the BackpackPlayer.
 */
package me.milerex.backpack.backpack;

import me.milerex.backpack.data.BackpackPlayer;
import me.milerex.backpack.data.BackpackTracker;
import me.milerex.backpack.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BackpackItem {
  private final String backpackName;
  private final String permission;
  private final ItemStack itemStack;

  private final ItemStack unlockedItem;

  private final ItemStack lockedItem;


  public BackpackItem(String backpackName, Material material, int customModelData, String permission, ItemStack unlockedItem, ItemStack lockedItem) {
    this.backpackName = backpackName;
    this.permission = permission;
    this.unlockedItem = unlockedItem;
    this.lockedItem = lockedItem;
    this.itemStack = new ItemStack(material);
    // getItemMeta returns a copy, so the custom model data only reaches the stack through
    // setItemMeta.
    ItemMeta stackMeta = itemStack.getItemMeta();
    stackMeta.setCustomModelData(customModelData);
    itemStack.setItemMeta(stackMeta);
  }

  public String getBackpackName() {
    return backpackName;
  }

  public String getPermission() {
    return permission;
  }

  public ItemStack getItemStack() {
    return itemStack;
  }

  public ItemStack getUnlockedItem() {
    return unlockedItem;
  }

  public ItemStack getLockedItem() {
    return lockedItem;
  }

  public void equipBackpack(BackpackPlayer backpackPlayer, BackpackTracker backpackTracker) {
    Player player = backpackPlayer.getPlayer();
    // Every passenger is removed, not only an older backpack stand, so the player ends up carrying
    // just the new one.
    for (Entity entity : player.getPassengers()) {
      entity.remove();
    }
    // The choice is stored on the player data, which the join, respawn and move handlers read to
    // re-equip later.
    backpackPlayer.setBackpack(this);
    ArmorStand armorStand = Utils.createArmorStand(player, this);
    player.addPassenger(armorStand);
    backpackTracker.playerEquipBackpack(backpackPlayer, armorStand);
  }

  public void equipBackpack(Entity entity, BackpackTracker backpackTracker) {
    for (Entity passenger : entity.getPassengers()) {
      passenger.remove();
    }
    ArmorStand armorStand = Utils.createArmorStand(entity, this);
    entity.addPassenger(armorStand);
    backpackTracker.entityEquipBackpack(entity, armorStand);
  }
}
