// Stand-in of the Bukkit API: the kinds of entity that the stand-in server makes.
package org.bukkit.entity;

public enum EntityType {
    ARMOR_STAND,
    PLAYER
}
