package me.milerex.backpack.utils.libs;

import me.milerex.backpack.utils.LazyLibs;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs tasks on the server thread; delays and periods are in ticks.
 */
public class Executor {
    /**
     * Runs on the next tick.
     */
    public static BukkitTask sync(Runnable runnable) {
        return Bukkit.getScheduler().runTask(LazyLibs.getPlugin(), runnable);
    }

    public static BukkitTask syncLater(long delay, Runnable runnable) {
        // At the normal 20 ticks per second, a delay of 20 is one second.
        return Bukkit.getScheduler().runTaskLater(LazyLibs.getPlugin(), runnable, delay);
    }

    public static BukkitTask syncTimer(long delay, long period, Runnable runnable) {
        // The task repeats until it is cancelled through the returned BukkitTask.
        return Bukkit.getScheduler().runTaskTimer(LazyLibs.getPlugin(), runnable, delay, period);
    }
}
