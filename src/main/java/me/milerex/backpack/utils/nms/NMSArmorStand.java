package me.milerex.backpack.utils.nms;

import org.bukkit.entity.Entity;

/**
 * Each implementation binds to one server version's internal classes, so choose one matching the
 * server.
 */
public interface NMSArmorStand {
	
	/**
	 * Sets the armor stand's head rotation through the server internals.
	 * @param entity Bukkit armor stand entity.
	 * @param angle Head rotation angle.
	 */
	void setHeadRotation(Entity entity, float angle);

}
