// Stand-in of a 1.17 server: loads the plug-ins in plugins/, runs their tasks tick by tick and takes console lines.
package org.bukkit.craftbukkit.v1_17_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.citizensnpcs.Citizens;
import net.citizensnpcs.api.CitizensAPI;
import net.citizensnpcs.api.npc.NPC;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_17_R1.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.spigotmc.event.entity.EntityDismountEvent;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
    /**
     * These console lines act for the named online player, and like the other lines handled in run
     * they have no counterpart on a real server console.
     */
    private static final Set<String> PLAYER_LINES = Set.of("quit", "perm", "as", "tab", "click", "close", "move", "teleport", "die", "respawn", "water", "wear", "dismount");

    private final File pluginsFolder;
    private final String version;
    private final boolean citizens;
    private final PrintStream out;
    private final World world = new CraftWorld();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    private long currentTick;
    private boolean stopped;

    private record Handler(Plugin plugin, Listener listener, Method method, EventHandler info) {
    }

    private static final class Task implements BukkitTask {
        private final Plugin plugin;
        private final Runnable runnable;
        private final long period;
        private long nextRun;
        private boolean cancelled;

        private Task(Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    /** The server keeps its plug-ins in folder/plugins; version is the Minecraft version it reports. */
    public CraftServer(File folder, String version, boolean citizens, PrintStream out) {
        this.pluginsFolder = new File(folder, "plugins");
        this.version = version;
        this.citizens = citizens;
        this.out = out;
    }

    /** Options: --version x.y.z (1.17.1 when not given) and --citizens. Console lines come from standard input. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        List<String> options = Arrays.asList(args);
        int version = options.indexOf("--version");
        CraftServer server = new CraftServer(new File("."), version < 0 ? "1.17.1" : options.get(version + 1), options.contains("--citizens"), System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !server.stopped; line = in.readLine()) {
            if (System.console() == null) {
                server.out.println("> " + line);
            }
            server.run(line);
        }
        if (!server.stopped) {
            server.run("stop");
        }
    }

    /** Loads Citizens when asked, the plug-in whose plugin.yml is on the class path, and each jar in plugins/; then enables them. */
    public void start() throws IOException, ReflectiveOperationException {
        Bukkit.setServer(this);
        File bStats = new File(pluginsFolder, "bStats/config.yml");
        if (!bStats.exists()) {
            // The server owner's opt-out, so that no run sends data off the machine.
            bStats.getParentFile().mkdirs();
            Files.writeString(bStats.toPath(), "enabled: false\n");
        }
        ClassLoader loader = getClass().getClassLoader();
        if (citizens) {
            load(new PluginDescriptionFile("Citizens", "stand-in", Citizens.class.getName()), loader);
        }
        URL description = loader.getResource("plugin.yml");
        if (description != null) {
            try (InputStream in = description.openStream()) {
                load(new PluginDescriptionFile(in), loader);
            }
        }
        for (File jar : pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            URLClassLoader jarLoader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, loader);
            try (InputStream in = jarLoader.findResource("plugin.yml").openStream()) {
                load(new PluginDescriptionFile(in), jarLoader);
            }
        }
        // Plug-ins are enabled in load order, with Citizens and the class-path plug-in first,
        // whereas a real server orders them by their depend and softdepend entries.
        plugins.values().forEach(this::enablePlugin);
    }

    private void load(PluginDescriptionFile description, ClassLoader loader) throws ReflectiveOperationException {
        JavaPlugin plugin = JavaPluginLoader.loadPlugin(description, loader, pluginsFolder);
        plugins.put(description.getName(), plugin);
        for (String name : description.getCommands().keySet()) {
            // Only command names are registered, so aliases from plugin.yml do not resolve here as
            // they do on a real server.
            commands.put(name.toLowerCase(Locale.ENGLISH), new PluginCommand(name, plugin));
        }
    }

    /** Runs one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        CraftPlayer player = words.length > 1 ? players.get(words[1]) : null;
        if (PLAYER_LINES.contains(words[0]) && player == null) {
            out.println("No player " + (words.length > 1 ? words[1] : "") + " is online");
            return;
        }
        try {
            switch (words[0]) {
                case "" -> { }
                case "stop" -> stop();
                // Time passes only through this line, whereas a real server ticks on its own
                // twenty times a second, so scheduled tasks here wait for an explicit tick.
                case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
                case "join" -> {
                    players.put(words[1], new CraftPlayer(this, world, words[1]));
                    callEvent(new PlayerJoinEvent(players.get(words[1])));
                }
                case "quit" -> {
                    player.closeInventory();
                    callEvent(new PlayerQuitEvent(player));
                    players.remove(player.getName());
                }
                case "perm" -> player.addPermission(words[2]);
                case "as" -> dispatchCommand(player, line.trim().split(" ", 3)[2]);
                case "tab" -> out.println(tabComplete(player, line.split(" ", 3)[2]));
                case "click" -> {
                    if (player.getOpenInventory() != null) {
                        callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
                    }
                }
                case "close" -> player.closeInventory();
                case "move" -> {
                    if (words.length > 2) {
                        player.setRotation(Float.parseFloat(words[2]), 0);
                    }
                    callEvent(new PlayerMoveEvent(player));
                }
                case "teleport" -> callEvent(new PlayerTeleportEvent(player));
                case "die" -> callEvent(new PlayerDeathEvent(player));
                case "respawn" -> callEvent(new PlayerRespawnEvent(player));
                case "water" -> player.setInWater(words[2].equals("on"));
                case "wear" -> player.getInventory().setChestplate(words[2].equals("none") ? null : new ItemStack(Material.valueOf(words[2])));
                case "dismount" -> {
                    for (Entity passenger : player.getPassengers()) {
                        if (!callEvent(new EntityDismountEvent(passenger, player)).isCancelled()) {
                            player.removePassenger(passenger);
                        }
                    }
                }
                case "npc" -> {
                    if (!(plugins.get("Citizens") instanceof Citizens registry)) {
                        out.println("Citizens is not present: start the server with --citizens");
                    } else if (words.length > 2 && words[2].equals("despawn")) {
                        registry.despawn(Integer.parseInt(words[1]));
                    } else {
                        registry.spawn(Integer.parseInt(words[1]), world, words.length > 2 ? Float.parseFloat(words[2]) : 0);
                    }
                }
                case "show" -> show(words[1]);
                default -> dispatchCommand(console, line.trim());
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    private void stop() {
        List<Plugin> loaded = new ArrayList<>(plugins.values());
        Collections.reverse(loaded);
        loaded.forEach(this::disablePlugin);
        stopped = true;
        out.println("Server stopped");
    }

    private void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ENGLISH));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The result of execute is dropped, so unlike Bukkit a false return sends no usage
            // message, and a permission set for the command in plugin.yml is not checked.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable t) {
            t.printStackTrace(out);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }

    /** A line that ends in a space completes a new word. */
    private List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ENGLISH));
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Prints what rides a player or NPC and, for a player, the inventory open. */
    private void show(String name) {
        Entity entity = players.get(name);
        NPC npc = entity == null && citizens ? CitizensAPI.getNPCRegistry().getById(Integer.parseInt(name)) : null;
        if (npc != null) {
            entity = npc.getEntity();
        }
        if (entity == null) {
            out.println("No player or NPC " + name);
            return;
        }
        if (entity.getPassengers().isEmpty()) {
            out.println(name + " carries nothing");
        }
        for (Entity passenger : entity.getPassengers()) {
            CraftArmorStand stand = (CraftArmorStand) passenger;
            out.println(name + " carries " + describe(stand.getHelmet()) + ", head at " + stand.getHandle().getHeadRotation()
                    + (stand.isVisible() ? "" : ", invisible") + (stand.hasGravity() ? "" : ", no gravity"));
        }
        InventoryView view = entity instanceof Player ? ((Player) entity).getOpenInventory() : null;
        if (view != null) {
            out.println(name + " sees " + strip(view.getTitle()));
            Inventory top = view.getTopInventory();
            for (int slot = 0; slot < top.getSize(); slot++) {
                if (top.getItem(slot) != null) {
                    out.println("  " + slot + ": " + describe(top.getItem(slot)));
                }
            }
        }
    }

    private static String describe(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        return strip(item.getType() + " #" + meta.getCustomModelData()
                + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
                + (meta.getLore() == null || meta.getLore().isEmpty() ? "" : " " + meta.getLore()) + (meta.hasEnchants() ? " glowing" : ""));
    }

    private static String strip(String text) {
        return text.replaceAll(ChatColor.COLOR_CHAR + "[0-9a-fk-or]", "");
    }

    /** Prints a message without its colour codes. */
    public void print(String message) {
        out.println(strip(message));
    }

    @Override
    public String getName() {
        return "CraftBukkit";
    }

    @Override
    public String getVersion() {
        return "git-StandIn (MC: " + version + ")";
    }

    @Override
    public boolean getOnlineMode() {
        // This is fixed at false, where a real server reports its online-mode setting.
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public Player getPlayer(String name) {
        // Only a whole name matches here, in any case, while a real server also falls back to the
        // online player whose name best starts with the given text.
        return players.values().stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    @Override
    public Player getPlayer(UUID id) {
        return players.values().stream().filter(player -> player.getUniqueId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public PluginManager getPluginManager() {
        // One object serves as server, plug-in manager and scheduler, so these two return the
        // server itself rather than separate services.
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** An exception from onEnable is printed and leaves the plug-in disabled. */
    public void enablePlugin(Plugin plugin) {
        out.println("Enabling " + plugin.getName() + " " + plugin.getDescription().getVersion());
        try {
            JavaPluginLoader.setEnabled((JavaPlugin) plugin, true);
        } catch (Throwable t) {
            t.printStackTrace(out);
            disablePlugin(plugin);
        }
    }

    /** Runs onDisable, then drops the plug-in's tasks and event handlers. */
    @Override
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        out.println("Disabling " + plugin.getName());
        try {
            JavaPluginLoader.setEnabled((JavaPlugin) plugin, false);
        } catch (Throwable t) {
            t.printStackTrace(out);
        }
        tasks.removeIf(task -> task.plugin == plugin);
        handlers.removeIf(handler -> handler.plugin == plugin);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only methods declared on the listener's own class are scanned, so handlers inherited
        // from a superclass are missed, unlike Bukkit, which also takes public inherited ones.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(plugin, listener, method, info));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.info.priority()));
    }

    /** Hands the event to the handlers of exactly its class, in priority order. */
    public <T extends Event> T callEvent(T event) {
        // Matching is by exact class, so a handler for a superclass of the event is skipped,
        // whereas Bukkit delivers, for example, an EntityDamageByEntityEvent to EntityDamageEvent
        // handlers; Bukkit's callEvent also returns nothing, while this one returns the event.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0] != event.getClass()
                    || handler.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace(out);
            } catch (IllegalAccessException e) {
                e.printStackTrace(out);
            }
        }
        return event;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, 0, 0);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, delay, 0);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    /** A delay under one tick means the next tick; a period of 0 runs the task once. */
    private BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(plugin, runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** Runs count ticks; an exception from a task is printed and the others go on. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.cancelled || task.nextRun > currentTick) {
                    continue;
                }
                if (task.period > 0) {
                    task.nextRun += task.period;
                } else {
                    task.cancelled = true;
                }
                try {
                    task.runnable.run();
                } catch (Throwable t) {
                    t.printStackTrace(out);
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }
}
