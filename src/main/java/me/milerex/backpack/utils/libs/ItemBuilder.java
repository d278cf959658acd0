/*
 * Builds an ItemStack by editing one ItemMeta taken at construction and writing it back in build;
 * each setter returns the builder for chaining. build has to come last, since changes to the meta
 * reach the stack only there.
 */
package me.milerex.backpack.utils.libs;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack itemStack;
    private final ItemMeta itemMeta;

    public ItemBuilder(Material material) {
        itemStack = new ItemStack(material);
        // getItemMeta gives a copy, so edits stay off the stack until build; for AIR it is null,
        // and any setter would then throw.
        itemMeta = itemStack.getItemMeta();
    }

    public ItemBuilder name(String name) {
        itemMeta.setDisplayName(name);
        return this;
    }

    public ItemBuilder lore(List<String> lore) {
        itemMeta.setLore(lore);
        return this;
    }

    public ItemBuilder customModelData(int customModelData) {
        itemMeta.setCustomModelData(customModelData);
        return this;
    }

    public ItemBuilder flags(ItemFlag... flags) {
        itemMeta.addItemFlags(flags);
        return this;
    }

    /**
     * Adds the enchantment at level 1, whatever the item.
     */
    public ItemBuilder enchant(Enchantment enchantment) {
        // The true flag lets the meta skip the enchantment's own level limit as well as its item
        // check.
        itemMeta.addEnchant(enchantment, 1, true);
        return this;
    }

    public ItemStack build() {
        // The same stack and meta are kept, so calling a setter and build again changes the stack
        // already returned.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }
}
