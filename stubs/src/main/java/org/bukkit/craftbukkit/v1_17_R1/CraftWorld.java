// Stand-in of the 1.17 server internals: the one world, which spawns armour stands.
package org.bukkit.craftbukkit.v1_17_R1;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftArmorStand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {
    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        // CraftBukkit spawns other entity classes too; this stub throws instead.
        if (clazz != ArmorStand.class) {
            throw new IllegalArgumentException("The stand-in world spawns armour stands only, not " + clazz.getSimpleName());
        }
        return clazz.cast(new CraftArmorStand(location));
    }
}
