// Stand-in of the Bukkit API: an armour stand, which wears an item on its head.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends Entity {
    ItemStack getHelmet();

    void setHelmet(ItemStack item);

    boolean isVisible();

    void setVisible(boolean visible);

    boolean hasGravity();

    void setGravity(boolean gravity);
}
