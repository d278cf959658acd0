// Stand-in of the 1.17 server internals: an online player; what it is told is printed on the console.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftInventory;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    private final CraftServer server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final CraftInventory inventory;
    private InventoryView openInventory;

    /** The UUID comes from the name, as on a server in offline mode. */
    public CraftPlayer(CraftServer server, World world, String name) {
        super(world, EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.server = server;
        this.name = name;
        // Holder is null here, whereas Bukkit's player inventory is held by the player.
        this.inventory = new CraftInventory(null, 36, name);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print("to " + name + ": " + message);
    }

    /** "*" grants every permission. */
    @Override
    public boolean hasPermission(String node) {
        return permissions.contains("*") || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Closes the open inventory first. */
    @Override
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        openInventory = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }

            @Override
            public String getTitle() {
                return ((CraftInventory) top).getTitle();
            }
        };
        return openInventory;
    }

    /** Null when none is open. */
    @Override
    public InventoryView getOpenInventory() {
        // Bukkit instead returns the player's own crafting view when nothing else is open.
        return openInventory;
    }

    @Override
    public void closeInventory() {
        InventoryView view = openInventory;
        if (view != null) {
            openInventory = null;
            server.callEvent(new InventoryCloseEvent(view));
        }
    }
}
