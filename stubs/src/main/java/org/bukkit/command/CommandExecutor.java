// Stand-in for the Bukkit server API (org.bukkit.command.CommandExecutor): not the real server.
package org.bukkit.command;

/**
 * Handles a command; returning false makes the server send the command's usage.
 */
public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
