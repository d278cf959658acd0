/*
 * Sets an armor stand's head rotation through the CraftBukkit v1_16_R3 server entity handle.
 */
package me.milerex.backpack.utils.nms;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftArmorStand;
import org.bukkit.entity.Entity;

public class NMSArmorStand_v1_16_R3 implements NMSArmorStand {

	/**
	 * Any entity that is not a CraftArmorStand makes the cast throw ClassCastException.
	 */
	@Override
	public void setHeadRotation(Entity entity, float angle) {
		((CraftArmorStand)entity).getHandle().setHeadRotation(angle);
	}

}
