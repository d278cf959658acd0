// Stand-in of the Bukkit API: writes configuration sections to YAML as mappings.
package org.bukkit.configuration.file;

import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.nodes.Tag;
import org.yaml.snakeyaml.representer.Representer;

public class YamlRepresenter extends Representer {
    public YamlRepresenter() {
        multiRepresenters.put(MemorySection.class, data -> representMapping(Tag.MAP, ((MemorySection) data).getValues(false), DumperOptions.FlowStyle.BLOCK));
    }
}
