// Stand-in of the Bukkit API: how a YamlConfiguration is saved.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    String header;
    boolean copyDefaults;

    YamlConfigurationOptions() {
    }

    /** Written as comment lines at the top of the file. */
    public YamlConfigurationOptions header(String value) {
        header = value;
        return this;
    }

    /** Whether saving adds the defaults that are not set. */
    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
