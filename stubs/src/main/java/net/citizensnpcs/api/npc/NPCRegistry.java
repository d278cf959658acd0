// Stand-in of the Citizens API: the NPCs by id.
package net.citizensnpcs.api.npc;

public interface NPCRegistry {
    /** Null when no NPC has that id. */
    NPC getById(int id);
}
