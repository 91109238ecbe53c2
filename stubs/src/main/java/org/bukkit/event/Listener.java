// Stand-in for the Bukkit server API (org.bukkit.event.Listener): not the real server.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods receive events.
 */
public interface Listener {
}
