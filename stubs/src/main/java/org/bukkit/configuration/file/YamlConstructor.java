// Stand-in of the Bukkit API: builds plain values from YAML.
package org.bukkit.configuration.file;

import org.yaml.snakeyaml.constructor.SafeConstructor;

public class YamlConstructor extends SafeConstructor {
}
