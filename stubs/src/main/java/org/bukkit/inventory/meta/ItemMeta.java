// Stand-in of the Bukkit API: an item's name, lore, custom model data, flags and enchantments.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    List<String> getLore();

    void setLore(List<String> lore);

    int getCustomModelData();

    void setCustomModelData(Integer data);

    void addItemFlags(ItemFlag... itemFlags);

    boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

    boolean hasEnchants();
}
