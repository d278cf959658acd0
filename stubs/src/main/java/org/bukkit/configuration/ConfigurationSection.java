// Stand-in of the Bukkit API: a section of a configuration.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    /** The keys in file order; deep adds the paths of nested keys, joined with dots. */
    Set<String> getKeys(boolean deep);
}
