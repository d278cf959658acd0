// Stand-in of the 1.16 server internals: an armour stand's Bukkit side, over its server entity.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityArmorStand;

public class CraftArmorStand {
    private final EntityArmorStand handle = new EntityArmorStand();

    public EntityArmorStand getHandle() {
        return handle;
    }
}
