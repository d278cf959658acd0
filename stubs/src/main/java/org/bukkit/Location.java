// Stand-in of the Bukkit API: a place in a world, with the way it faces.
package org.bukkit;

public class Location {
    private final World world;
    private final float yaw;

    /** The stand-in world has one place, so only the world and the yaw are kept. */
    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.yaw = yaw;
    }

    public World getWorld() {
        return world;
    }

    public float getYaw() {
        return yaw;
    }
}
