/*
 * Holds one configured menu entry as read by ItemsLoader, in final fields with the lists stored as
 * passed. CosmeticsInventory uses type to pick the click behaviour. It reads gui on OPEN_GUI
 * clicks, cosmetics for COSMETICS entries, and material, name, lore, customModelData and glow to
 * draw other icons. fileName ties the entry to the file it came from.
 */
package me.milerex.backpack.inventory.items;

import java.util.List;

public class GUIItem {

    private final String type;
    private final String gui;
    private final String material;
    private final int customModelData;
    private final String name;
    private final boolean glow;
    /**
     * Inventory slot indexes. Each one receives the same icon and click handler.
     */
    private final List<Integer> slots;
    private final List<String> lore;
    private final String fileName;
    private final String cosmetics;

    public GUIItem(String type, String gui, String material, int customModelData, String name, boolean glow, List<Integer> slots, List<String> lore, String fileName, String cosmetics) {
        this.type = type;
        this.gui = gui;
        this.material = material;
        this.customModelData = customModelData;
        this.name = name;
        this.glow = glow;
        this.slots = slots;
        this.lore = lore;
        this.fileName = fileName;
        this.cosmetics = cosmetics;
    }

    public String getType() {
        return type;
    }

    public String getGui() {
        return gui;
    }

    public String getMaterial() {
        return material;
    }

    public int getCustomModelData() {
        return customModelData;
    }

    public String getName() {
        return name;
    }

    public boolean isGlow() {
        return glow;
    }

    public List<Integer> getSlots() {
        return slots;
    }

    public List<String> getLore() {
        return lore;
    }

    public String getFileName() {
        return fileName;
    }

    public String getCosmetics() {
        return cosmetics;
    }
}
