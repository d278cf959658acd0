// Stand-in of the 1.17 server internals: an inventory with a title; a player's also holds a chestplate.
package org.bukkit.craftbukkit.v1_17_R1.inventory;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final String title;
    /**
     * The chestplate sits outside the slots here; in Bukkit it is an armour slot of the inventory.
     */
    private ItemStack chestplate;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public ItemStack getChestplate() {
        return chestplate;
    }

    @Override
    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }
}
