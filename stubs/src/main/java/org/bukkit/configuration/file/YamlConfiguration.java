// Stand-in of the Bukkit API: a configuration read from and written to YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    private final Yaml yaml;
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    private final MemorySection defaults = new MemorySection();

    public YamlConfiguration() {
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        yaml = new Yaml(new YamlConstructor(), new YamlRepresenter(), dumperOptions);
    }

    /** A missing or unreadable file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            // Bukkit logs read errors other than a missing file, but here every IOException is
            // dropped silently.
            return new YamlConfiguration();
        }
    }

    /** Malformed YAML is reported and gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object root = config.yaml.load(reader);
            if (root instanceof Map) {
                ((Map<?, ?>) root).forEach((key, value) -> config.set(key.toString(), value));
            }
        } catch (YAMLException e) {
            System.err.println("Cannot load configuration: " + e.getMessage());
        }
        return config;
    }

    /**
     * Only saveToString reads the defaults, and only when copyDefaults is on, while in Bukkit get
     * and the typed getters also fall back to them.
     */
    public void addDefault(String path, Object value) {
        defaults.set(path, value);
    }

    public YamlConfigurationOptions options() {
        return options;
    }

    @Override
    public String saveToString() {
        if (options.copyDefaults) {
            for (String path : defaults.getKeys(true)) {
                if (!(defaults.get(path) instanceof MemorySection) && !isSet(path)) {
                    set(path, defaults.get(path));
                }
            }
        }
        String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n\n";
        return header + (getKeys(false).isEmpty() ? "" : yaml.dump(getValues(false)));
    }
}
