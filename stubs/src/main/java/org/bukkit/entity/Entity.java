// Stand-in for the Bukkit server API (org.bukkit.entity.Entity): not the real server.
package org.bukkit.entity;

/**
 * A mob, projectile or player in the world.
 */
public interface Entity {
}
