// Stand-in for the Bukkit server API (org.bukkit.event.entity.EntityDeathEvent): not the real server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * An entity dies; the XP it drops can be changed by the listeners.
 */
public class EntityDeathEvent {
    private final Entity entity;
    private int droppedExp;

    public EntityDeathEvent(Entity entity, int droppedExp) {
        this.entity = entity;
        this.droppedExp = droppedExp;
    }

    public Entity getEntity() {
        return entity;
    }

    public int getDroppedExp() {
        return droppedExp;
    }

    public void setDroppedExp(int droppedExp) {
        this.droppedExp = droppedExp;
    }
}
