// Stand-in of the Citizens API: the way in to the NPCs of the Citizens plug-in.
package net.citizensnpcs.api;

import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.Bukkit;

public final class CitizensAPI {
    private CitizensAPI() {
    }

    public static NPCRegistry getNPCRegistry() {
        return (NPCRegistry) Bukkit.getPluginManager().getPlugin("Citizens");
    }
}
