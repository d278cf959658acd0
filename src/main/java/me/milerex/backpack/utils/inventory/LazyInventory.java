/*
 * Builds a menu inventory that is its own holder, so LazyInventoryManager can recognise it from
 * any inventory event. The manager routes clicks by raw slot to per-slot handlers and hands closes
 * to every registered close handler in order. Callers fill slots with setItems and add close
 * handlers, then call open to show the menu to a player.
 */
package me.milerex.backpack.utils.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * A menu whose slots run a handler when clicked; LazyInventoryManager must be registered.
 */
public class LazyInventory implements InventoryHolder {
    private final Inventory inventory;
    /**
     * Keyed by raw slot, which for the menu equals the slot index given to setItems; clicks in the
     * player's own inventory below have higher raw slots and find no handler.
     */
    private final Map<Integer, Consumer<InventoryClickEvent>> clickHandlers = new HashMap<>();
    private final List<Consumer<InventoryCloseEvent>> closeHandlers = new ArrayList<>();

    public LazyInventory(int size, String title) {
        // Passing this as the holder is what ties the Bukkit inventory back to this object.
        inventory = Bukkit.createInventory(this, size, title);
    }

    /**
     * A later call on a slot replaces its item and handler.
     */
    public void setItems(int[] slots, ItemStack itemStack, Consumer<InventoryClickEvent> handler) {
        for (int slot : slots) {
            inventory.setItem(slot, itemStack);
            clickHandlers.put(slot, handler);
        }
    }

    public void addCloseHandler(Consumer<InventoryCloseEvent> handler) {
        closeHandlers.add(handler);
    }

    public void open(Player player) {
        player.openInventory(inventory);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    void handleClick(InventoryClickEvent event) {
        // A slot with no handler does nothing; the manager has already cancelled the click.
        Consumer<InventoryClickEvent> handler = clickHandlers.get(event.getRawSlot());
        if (handler != null) {
            handler.accept(event);
        }
    }

    void handleClose(InventoryCloseEvent event) {
        closeHandlers.forEach(handler -> handler.accept(event));
    }
}
