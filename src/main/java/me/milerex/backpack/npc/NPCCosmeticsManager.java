/*
 * Attaches configured backpacks to Citizens NPCs and turns their armor-stand passengers to face
 * the way each NPC faces. loadAllNPC reads npcCosmetics.<id>.cosmetics from the main config into a
 * map from NPC id to backpack name. equipAllCosmetics looks each id up in the Citizens registry
 * and equips the named backpack on spawned NPCs. startArmorStandLookTask repeatedly copies each
 * NPC's yaw onto its armor-stand passengers. clearAllNPC empties the map so the next load starts
 * fresh.
 */
package me.milerex.backpack.npc;

import java.util.HashMap;
import java.util.Map;

import me.milerex.backpack.BackpackPlugin;
import me.milerex.backpack.backpack.BackpackItem;
import me.milerex.backpack.backpack.BackpackManager;
import me.milerex.backpack.configs.ConfigManager;
import me.milerex.backpack.data.BackpackTracker;
import me.milerex.backpack.utils.BackpackWrapper;
import me.milerex.backpack.utils.libs.Common;
import me.milerex.backpack.utils.libs.Executor;

import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;
import net.citizensnpcs.api.npc.NPCRegistry;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class NPCCosmeticsManager {

    private final BackpackPlugin plugin;

    public NPCCosmeticsManager(BackpackPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Keys are NPC ids parsed from section keys, so "12" becomes 12. Loading again without
     * clearing overwrites the name for any id already present.
     */
    private final Map<Integer, String> npcCosmetics = new HashMap<>();

    public void clearAllNPC() {
        npcCosmetics.clear();
    }

    public void loadAllNPC() {
        FileConfiguration fileConfiguration = ConfigManager.CONFIG.getConfig();

        if (!fileConfiguration.isConfigurationSection("npcCosmetics")) {
            // With no npcCosmetics section, nothing is added and the map stays as it was.
            return;
        }

        for (String npcId : fileConfiguration.getConfigurationSection("npcCosmetics").getKeys(false)) {
            String backpackName = fileConfiguration.getString("npcCosmetics." + npcId + ".cosmetics");
            npcCosmetics.put(Integer.parseInt(npcId), backpackName);
        }
    }

    public void equipAllCosmetics() {
        NPCRegistry registry = CitizensAPI.getNPCRegistry();
        BackpackTracker backpackTracker = plugin.getBackpackTracker();
        BackpackManager backpackManager = plugin.getBackpackManager();

        for (Integer npcId : npcCosmetics.keySet()) {
            NPC npc = registry.getById(npcId);

            // Ids with no matching NPC, or an NPC that is not spawned, are skipped without any message.
            if (npc == null || npc.getEntity() == null) {
                continue;
            }

            Entity npcEntity = npc.getEntity();

            BackpackItem backpackItem = backpackManager.getBackpackItemByName(npcCosmetics.get(npcId));

            // A null backpack is logged with the NPC id, and only that NPC is skipped.
            if (backpackItem == null) {
                Common.log(ChatColor.RESET, "Backpack for NPC " + npcId + " is invalid!");
                continue;
            }

            backpackItem.equipBackpack(npcEntity, backpackTracker);
        }
    }

    public void startArmorStandLookTask() {
        NPCRegistry registry = CitizensAPI.getNPCRegistry();

        // The task reads the map on every run, so ids loaded or cleared later take effect on the
        // next run without restarting the task.
        Executor.syncTimer(0, 1, () -> {
            for (Integer npcId : npcCosmetics.keySet()) {
                NPC npc = registry.getById(npcId);

                // An NPC that is not spawned has no entity to turn.
                if (npc == null || npc.getEntity() == null) {
                    continue;
                }

                Entity npcEntity = npc.getEntity();

                for (Entity passenger : npcEntity.getPassengers()) {
                    // Only armor-stand passengers are turned. Other riders are left as they are.
                    if (passenger.getType() != EntityType.ARMOR_STAND) {
                        continue;
                    }

                    // The head is set to the NPC's current yaw on every run, so it keeps following
                    // as the NPC turns.
                    BackpackWrapper.getNMSArmorStand().setHeadRotation(passenger, npcEntity.getLocation().getYaw());
                }
            }
        });
    }

}
