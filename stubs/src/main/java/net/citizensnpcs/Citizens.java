// Stand-in of the Citizens plug-in: a registry of NPCs that the stand-in server's console makes, turns and despawns.
package net.citizensnpcs;

import java.util.HashMap;
import java.util.Map;

import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

public class Citizens extends JavaPlugin implements NPCRegistry {
    private final Map<Integer, Entity> npcs = new HashMap<>();

    @Override
    public NPC getById(int id) {
        return npcs.containsKey(id) ? () -> npcs.get(id) : null;
    }

    /** Makes NPC id in world when it is new or despawned, and turns it to yaw. */
    public void spawn(int id, World world, float yaw) {
        npcs.computeIfAbsent(id, key -> new CraftEntity(world, EntityType.PLAYER)).setRotation(yaw, 0);
    }

    /** Keeps NPC id in the registry with no entity, as an NPC that is not spawned. */
    public void despawn(int id) {
        npcs.put(id, null);
    }
}
