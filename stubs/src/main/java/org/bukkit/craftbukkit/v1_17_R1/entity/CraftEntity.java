// Stand-in of the 1.17 server internals: an entity at the world's one place, facing its yaw.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class CraftEntity implements Entity {
    private final World world;
    private final EntityType type;
    private final UUID uuid;
    private final List<Entity> passengers = new ArrayList<>();
    private CraftEntity vehicle;
    private float yaw;
    private boolean inWater;

    public CraftEntity(World world, EntityType type) {
        this(world, type, UUID.randomUUID());
    }

    protected CraftEntity(World world, EntityType type, UUID uuid) {
        this.world = world;
        this.type = type;
        this.uuid = uuid;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        // Always x 0, y 64, z 0 and pitch 0, unlike Bukkit, which reports where the entity is.
        return new Location(world, 0, 64, 0, yaw, 0);
    }

    @Override
    public void setRotation(float yaw, float pitch) {
        // Pitch is ignored, unlike Bukkit, which stores it.
        this.yaw = yaw;
    }

    @Override
    public boolean isInWater() {
        return inWater;
    }

    public void setInWater(boolean inWater) {
        this.inWater = inWater;
    }

    @Override
    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    /** The passenger first gets off whatever it rode. */
    @Override
    public boolean addPassenger(Entity passenger) {
        CraftEntity rider = (CraftEntity) passenger;
        if (rider.vehicle != null) {
            rider.vehicle.removePassenger(rider);
        }
        rider.vehicle = this;
        return passengers.add(rider);
    }

    @Override
    public boolean removePassenger(Entity passenger) {
        ((CraftEntity) passenger).vehicle = null;
        return passengers.remove(passenger);
    }

    /** Gets off its vehicle, and its passengers get off it. */
    @Override
    public void remove() {
        // Unlike Bukkit, nothing marks the entity removed; only its ridings end.
        if (vehicle != null) {
            vehicle.removePassenger(this);
        }
        getPassengers().forEach(this::removePassenger);
    }
}
