// Stand-in for the Bukkit server API (org.bukkit.command.CommandSender): not the real server.
package org.bukkit.command;

/**
 * Whoever runs a command: the console or a player.
 */
public interface CommandSender {
    void sendMessage(String message);
}
