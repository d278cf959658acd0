// Stand-in of the Bukkit API: makes a plug-in from its description and switches it on and off.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /** Creates the description's main class from loader; its data folder is named after it in pluginsFolder. */
    public static JavaPlugin loadPlugin(PluginDescriptionFile description, ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()), loader);
        return plugin;
    }

    public static void setEnabled(JavaPlugin plugin, boolean enabled) {
        plugin.setEnabled(enabled);
    }
}
