// Stand-in for the Bukkit server API (org.bukkit.entity.Player): not the real server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * A player, online or not.
 */
public interface Player extends Entity, CommandSender {
    String getName();

    boolean isOnline();

    void giveExp(int amount);
}
