// Stand-in of the Bukkit API: the inventory that a player has open, under its title.
package org.bukkit.inventory;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract String getTitle();
}
