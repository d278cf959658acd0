package me.milerex.backpack.utils;

import com.cryptomorin.xseries.XMaterial;

import me.milerex.backpack.backpack.BackpackItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Utils {
    /**
     * True on 1.14 and newer, read from the "(MC: 1.x.y)" part of the server version.
     */
    public static boolean isCompatible() {
        // For example, "1.17" loses its first two characters and becomes 17, so the result is
        // true. "1.13" gives 13, so the result is false.
        return Integer.parseInt(XMaterial.getMajorVersion(Bukkit.getVersion()).substring(2)) >= 14;
    }

    /**
     * Spawns at the entity's location an invisible armor stand without gravity that wears the
     * backpack on its head; the caller mounts it.
     */
    public static ArmorStand createArmorStand(Entity entity, BackpackItem backpackItem) {
        ArmorStand armorStand = entity.getWorld().spawn(entity.getLocation(), ArmorStand.class);
        armorStand.setVisible(false);
        armorStand.setGravity(false);
        // The backpack is worn as the helmet, so turning the stand's head turns the backpack.
        armorStand.setHelmet(backpackItem.getItemStack());
        return armorStand;
    }

    public static boolean isWearingElytra(Player player) {
        ItemStack chestplate = player.getInventory().getChestplate();
        // An empty chest slot may give null, which counts as no elytra.
        return chestplate != null && chestplate.getType() == Material.ELYTRA;
    }
}
