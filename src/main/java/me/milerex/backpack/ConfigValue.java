/*
 * Static snapshot of config.yml messages, the default page name, two behaviour flags and the help
 * lines. initialize fills it from the main config, and other classes read it without touching the
 * file.
 */
package me.milerex.backpack;

import java.util.List;

import me.milerex.backpack.configs.ConfigManager;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigValue {

  public static String PREFIX;
  public static String NO_PERMISSION;
  public static String NO_PERMISSION_COSMETICS;
  public static String DEFAULT_PAGE;
  public static String RELOAD;
  public static String INVALID_PLAYER;
  public static String COSMETICS_NOT_EXIST;
  public static boolean ELYTRA_UNEQUIP;
  public static boolean REMOVE_ON_WATER;
  public static List<String> HELP_MESSAGES;

  /**
   * Called on enable and on reload; until then the fields are null or false. A key that is missing
   * and has no default gives null, false or an empty list.
   */
  public static void initialize() {
    FileConfiguration config = ConfigManager.CONFIG.getConfig();

    PREFIX = config.getString("messages.prefix");
    NO_PERMISSION = config.getString("messages.noPermission");
    NO_PERMISSION_COSMETICS = config.getString("messages.noPermissionCosmetics");
    DEFAULT_PAGE = config.getString("defaultPage");
    RELOAD = config.getString("messages.reload");
    INVALID_PLAYER = config.getString("messages.invalidPlayer");
    COSMETICS_NOT_EXIST = config.getString("messages.cosmeticsNotExist");
    ELYTRA_UNEQUIP = config.getBoolean("elytraUnequip");
    REMOVE_ON_WATER = config.getBoolean("removeOnWater");
    HELP_MESSAGES = config.getStringList("messages.help");
  }
}
