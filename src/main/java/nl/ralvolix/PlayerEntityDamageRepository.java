/*
 * Tracks, for each damaged entity, the total damage each player has dealt to it, and forgets the
 * entity 300 seconds after its last recorded hit. The two static maps keep one invariant: an
 * entity in the damage map also has a pending removal future in the task map. Every public method
 * locks the class, and so does the scheduled removal task, so the scheduler thread and the server
 * thread never touch the maps at once. If the invariant is found broken, both maps are cleared,
 * the scheduler is stopped and RepositorySynchronizationException is thrown.
 */
package nl.ralvolix;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import nl.ralvolix.constants.ExceptionMessageConstants;
import nl.ralvolix.utils.RepositorySynchronizationException;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerEntityDamageRepository {

    private static final int removalTime = 300;

    /*
    * Repository structure when empty and example when filled with data:
    * empty ==>         SKELETON:{}
    * filled ==>        SKELETON:{PLAYER1:66.0, PLAYER2:1337.0}, etc
    * */
    private static Map<Entity, Map<Player, Double>> damageRepository = new HashMap<>();

    /*
    * Data will be removed from the damageRepository after a certain amount of time without damage. (5 minute cooldown)
    * */
    private static ScheduledExecutorService removalScheduler = new ScheduledThreadPoolExecutor(1);

    /*
    * A repository for the removalScheduler to keep track of which scheduled removal is ready to be cancelled.
    * */
    private static Map<Entity, ScheduledFuture> removalTaskRepository = new HashMap<>();

    /**
     * Drops the entity and cancels its pending removal without interrupting it. An unknown entity
     * raises NullPointerException with a message rather than being ignored.
     */
    public static synchronized void removeEntity(Entity entity) throws NullPointerException{
        if(!damageRepository.containsKey(entity)){
            throw new NullPointerException(ExceptionMessageConstants.REMOVE_ENTITY);
        }
        damageRepository.remove(entity);

        if(removalTaskRepository.containsKey(entity)){
            removalTaskRepository.get(entity).cancel(false);
            removalTaskRepository.remove(entity);
        }
    }

    public static synchronized void addPlayerDamage(Entity entity, Player player, final double damage) throws RepositorySynchronizationException{
        if(damageRepository.containsKey(entity)){
            if(!removalTaskRepository.containsKey(entity)){
                handleRepositorySynchronizationError();
            }

            // Cancels the current timer so that the schedule call below restarts the 300-second
            // countdown from this hit.
            removalTaskRepository.get(entity).cancel(true);

            // Damage adds up per player: hits of 2.5 then 4.0 leave 6.5 stored.
            Double value = damage;
            if(damageRepository.get(entity).containsKey(player)){
                value = damageRepository.get(entity).get(player);
                value += damage;
            }
            damageRepository.get(entity).put(player, value);
        }else{
            HashMap<Player, Double> entry = new HashMap<>();
            entry.put(player, damage);
            damageRepository.put(entity, entry);
        }

        // This runs on the scheduler thread, so it takes the same lock as the methods above.
        Runnable removalTask = () -> {
            synchronized (PlayerEntityDamageRepository.class) {
                damageRepository.remove(entity);
                removalTaskRepository.remove(entity);
            }
        };
        // Both first and later hits reach this point, so after each call the entity has one live
        // pending removal.
        ScheduledFuture removalFuture = removalScheduler.schedule(removalTask, removalTime, TimeUnit.SECONDS);
        removalTaskRepository.put(entity, removalFuture);
    }

    public static synchronized Map<Player, Double> getPlayerDamageForEntity(Entity entity) throws NullPointerException, RepositorySynchronizationException {
        if(!damageRepository.containsKey(entity)){
            throw new NullPointerException(ExceptionMessageConstants.GET_PLAYER_DAMAGE);
        }else if(!removalTaskRepository.containsKey(entity)){
            handleRepositorySynchronizationError();
        }
        // Returns the stored inner map itself, so entries the caller removes from it are removed
        // from the repository too.
        return damageRepository.get(entity);
    }

    public static synchronized void shutdownScheduler(){
        damageRepository.clear();
        removalTaskRepository.clear();
        removalScheduler.shutdownNow();
    }

    private static void handleRepositorySynchronizationError() throws RepositorySynchronizationException{
        shutdownScheduler();
        throw new RepositorySynchronizationException(ExceptionMessageConstants.REPOSITORY_SYNCHRONIZATION);
    }
}
