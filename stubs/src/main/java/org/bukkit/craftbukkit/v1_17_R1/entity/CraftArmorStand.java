// Stand-in of the 1.17 server internals: an armour stand's Bukkit side, over its server entity.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class CraftArmorStand extends CraftEntity implements ArmorStand {
    private final EntityArmorStand handle = new EntityArmorStand();
    private ItemStack helmet;
    private boolean visible = true;
    private boolean gravity = true;

    public CraftArmorStand(Location location) {
        super(location.getWorld(), EntityType.ARMOR_STAND);
        // Only the yaw is kept and the position is dropped, while CraftBukkit spawns the stand at
        // the given location.
        setRotation(location.getYaw(), 0);
    }

    public EntityArmorStand getHandle() {
        return handle;
    }

    @Override
    public ItemStack getHelmet() {
        return helmet;
    }

    @Override
    public void setHelmet(ItemStack item) {
        helmet = item;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean hasGravity() {
        return gravity;
    }

    @Override
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }
}
