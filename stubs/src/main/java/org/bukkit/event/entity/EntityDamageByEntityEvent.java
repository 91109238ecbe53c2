// Stand-in for the Bukkit server API (org.bukkit.event.entity.EntityDamageByEntityEvent): not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * One entity damages another.
 */
public class EntityDamageByEntityEvent {
    private final Entity damager;
    private final Entity entity;
    private final double finalDamage;

    public EntityDamageByEntityEvent(Entity damager, Entity entity, double finalDamage) {
        this.damager = damager;
        this.entity = entity;
        this.finalDamage = finalDamage;
    }

    public Entity getDamager() {
        return damager;
    }

    public Entity getEntity() {
        return entity;
    }

    public double getFinalDamage() {
        return finalDamage;
    }
}
