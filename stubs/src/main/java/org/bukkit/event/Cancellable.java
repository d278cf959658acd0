// Stand-in of the Bukkit API: an event that a handler can call off.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
