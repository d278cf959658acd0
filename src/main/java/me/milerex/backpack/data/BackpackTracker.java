/*
 * Maps a wearer's UUID to the armor-stand entity that shows its backpack, and removes stands from
 * the world as their mappings are dropped. Both equip methods remove any existing stand first, so
 * each UUID has at most one tracked backpack.
 */
package me.milerex.backpack.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;

public class BackpackTracker {
    private final Map<UUID, Entity> entityMap = new HashMap<>();

    public Entity getBackpackEntityFromEntity(UUID uuid) {
        return entityMap.get(uuid);
    }

    public boolean isEntityEquippingBackpack(UUID uuid) {
        return entityMap.containsKey(uuid);
    }

    public void removeBackpackFromEntity(UUID uuid) {
        entityMap.remove(uuid);
    }

    public void removeAllEntity() {
        // World entities are removed before the map is cleared, since after clearing no references
        // to them remain here.
        entityMap.values().forEach(Entity::remove);
        entityMap.clear();
    }

    public void removeBackpackTeleportation(BackpackPlayer backpackPlayer) {
        UUID uuid = UUID.fromString(backpackPlayer.getUUID());

        getBackpackEntityFromEntity(uuid).remove();
        removeBackpackFromEntity(uuid);
    }

    public void removeBackpackFromPlayerIfExist(BackpackPlayer backpackPlayer, boolean logout) {
        UUID uuid = UUID.fromString(backpackPlayer.getUUID());

        if (!entityMap.containsKey(uuid)) return;
        getBackpackEntityFromEntity(uuid).remove();
        entityMap.remove(uuid);
        // On logout the player's chosen backpack is kept, so DataManager.save still writes it;
        // otherwise it is set to null.
        if (logout) return;
        backpackPlayer.setBackpack(null);
    }

    public void playerEquipBackpack(BackpackPlayer backpackPlayer, ArmorStand armorStand) {
        // This nulls the player's stored backpack, so a caller must set the new backpack after
        // this call, not before.
        removeBackpackFromPlayerIfExist(backpackPlayer, false);
        entityMap.put(UUID.fromString(backpackPlayer.getUUID()), armorStand);
    }

    public void removeBackpackFromEntityIfExist(Entity entity) {
        UUID uuid = entity.getUniqueId();

        if (!entityMap.containsKey(uuid)) return;
        getBackpackEntityFromEntity(uuid).remove();
        entityMap.remove(uuid);
    }

    public void entityEquipBackpack(Entity entity, ArmorStand armorStand) {
        removeBackpackFromEntityIfExist(entity);

        entityMap.put(entity.getUniqueId(), armorStand);
    }
}
