// Stand-in for the Bukkit server API (org.bukkit.Bukkit): not the real server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

/**
 * The server's static entry point: its one plugin manager and its console.
 */
public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender consoleSender = System.out::println;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * The console prints what it is sent to standard output.
     */
    public static CommandSender getConsoleSender() {
        return consoleSender;
    }
}
