package me.milerex.backpack.utils;

import me.milerex.backpack.utils.nms.NMSArmorStand;
import me.milerex.backpack.utils.nms.NMSArmorStand_v1_16_R3;
import me.milerex.backpack.utils.nms.NMSArmorStand_v1_17_R1;

import org.bukkit.Bukkit;

public class BackpackWrapper {
    private static NMSArmorStand nmsArmorStand;

    /**
     * The implementation for the version segment of the server's craftbukkit package, such as
     * v1_17_R1; null on a version without one.
     */
    public static NMSArmorStand getNMSArmorStand() {
        // The result is cached once found. On an unsupported version it stays null, and the lookup
        // repeats on every call.
        if (nmsArmorStand == null) {
            // Index 3 of "org.bukkit.craftbukkit.v1_17_R1" is the version segment. A package
            // without that segment throws ArrayIndexOutOfBoundsException here.
            String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
            if (version.equals("v1_16_R3")) {
                nmsArmorStand = new NMSArmorStand_v1_16_R3();
            } else if (version.equals("v1_17_R1")) {
                nmsArmorStand = new NMSArmorStand_v1_17_R1();
            }
        }
        return nmsArmorStand;
    }
}
