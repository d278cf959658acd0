// Stand-in of the Bukkit API: a player's own inventory, with the armour worn.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getChestplate();

    void setChestplate(ItemStack chestplate);
}
