// Stand-in of the Bukkit API: something that happened, handed to the listeners that handle its class.
package org.bukkit.event;

public abstract class Event {
}
