// Stand-in of the Bukkit API: completes a plug-in's command; null asks for the online players' names.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
