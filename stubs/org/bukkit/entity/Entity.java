// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    private final Location location;
    private Entity vehicle;

    /** The entity joins the world of its location. */
    public Entity(Location location) {
        this.location = location.clone();
        location.getWorld().getEntities().add(this);
    }

    /** A copy: changing it does not move the entity. */
    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean addPassenger(Entity passenger) {
        passenger.vehicle = this;
        return true;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }
}
