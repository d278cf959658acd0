// Stand-in of the Bukkit API: a player is teleported.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
    public PlayerTeleportEvent(Player who) {
        super(who);
    }
}
