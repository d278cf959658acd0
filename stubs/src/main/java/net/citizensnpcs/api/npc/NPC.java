// Stand-in of the Citizens API: a non-player character.
package net.citizensnpcs.api.npc;

import org.bukkit.entity.Entity;

public interface NPC {
    Entity getEntity();
}
