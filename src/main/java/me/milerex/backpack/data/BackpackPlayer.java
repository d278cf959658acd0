/*
 * Holds one player's UUID as a string together with the backpack they have selected, which is null
 * when none is chosen.
 */
package me.milerex.backpack.data;

import java.util.UUID;

import me.milerex.backpack.backpack.BackpackItem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BackpackPlayer {
    private final String uuid;
    private BackpackItem backpack;

    public BackpackPlayer(String uuid) {
        this.uuid = uuid;
    }

    public BackpackPlayer(String uuid, BackpackItem backpack) {
        this.uuid = uuid;
        this.backpack = backpack;
    }

    public Player getPlayer() {
        // Resolves the online player on each call by parsing the stored string; a string that is
        // not a valid UUID throws here.
        return Bukkit.getPlayer(UUID.fromString(this.uuid));
    }

    public String getUUID() {
        return uuid;
    }

    public BackpackItem getBackpack() {
        return backpack;
    }

    public void setBackpack(BackpackItem backpack) {
        this.backpack = backpack;
    }
}
