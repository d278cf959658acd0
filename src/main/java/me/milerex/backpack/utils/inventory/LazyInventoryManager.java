/*
 * Listens for inventory clicks and closes and forwards those whose top inventory belongs to a
 * LazyInventory to that menu's package-private handlers. register has to run once when the plugin
 * enables, because otherwise no menu handler is ever called.
 */
package me.milerex.backpack.utils.inventory;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.plugin.Plugin;

/**
 * Hands clicks and closes in a LazyInventory to its handlers.
 */
public class LazyInventoryManager implements Listener {

    public static void register(Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(new LazyInventoryManager(), plugin);
    }

    /**
     * Every click is cancelled first, so menu items can't be taken.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory().getHolder() instanceof LazyInventory) {
            // event.getInventory() is the top inventory of the view, so clicks in the player's own
            // inventory under an open menu are cancelled too.
            event.setCancelled(true);
            ((LazyInventory) event.getInventory().getHolder()).handleClick(event);
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Close handlers run on every close of the menu, whatever closed it.
        if (event.getInventory().getHolder() instanceof LazyInventory) {
            ((LazyInventory) event.getInventory().getHolder()).handleClose(event);
        }
    }
}
