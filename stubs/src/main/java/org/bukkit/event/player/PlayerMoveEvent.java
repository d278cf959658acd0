// Stand-in of the Bukkit API: a player has moved or turned.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
    public PlayerMoveEvent(Player who) {
        super(who);
    }
}
