// Stand-in of the Bukkit API: the server console, which holds every permission.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
