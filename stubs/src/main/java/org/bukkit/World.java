// Stand-in of the Bukkit API: a world that entities are spawned in.
package org.bukkit;

import org.bukkit.entity.Entity;

public interface World {
    <T extends Entity> T spawn(Location location, Class<T> clazz) throws IllegalArgumentException;
}
