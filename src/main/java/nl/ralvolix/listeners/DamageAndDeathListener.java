/*
 * Connects server events to the damage repository and pays out XP. Each hit a player lands adds
 * the event's final damage to the target's record. When an entity dies, its vanilla XP drop is
 * multiplied by the configured value and suppressed. The XP is then given directly to the recorded
 * players in proportion to their damage, and the record is removed. Optional chat messages fill
 * the entity_killed_message template with the player name, damage percent and XP.
 */
package nl.ralvolix.listeners;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import nl.ralvolix.FairExp;
import nl.ralvolix.PlayerEntityDamageRepository;
import nl.ralvolix.constants.ConfigConstants;
import nl.ralvolix.constants.ExceptionMessageConstants;
import nl.ralvolix.utils.MessageUtil;
import nl.ralvolix.utils.RepositorySynchronizationException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class DamageAndDeathListener implements Listener {
    private FairExp plugin;

    public DamageAndDeathListener(FairExp plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDamagesEntityEvent(EntityDamageByEntityEvent event) {
        // A damager that is not itself a Player is ignored, so only direct player hits are
        // recorded.
        if (!(event.getDamager() instanceof Player)) return; // player did not do damage

        Player player = (Player) event.getDamager();
        try {
            PlayerEntityDamageRepository.addPlayerDamage(event.getEntity(), player, event.getFinalDamage());
        } catch (RepositorySynchronizationException ex) {
            Bukkit.getConsoleSender().sendMessage(ex.getMessage());
        }
    }

    @EventHandler
    public void onEntityDeathEvent(EntityDeathEvent event) {
        // A drop of 5 with multiplier 3 gives 15; a drop of 0 stays 0 whatever the multiplier.
        int exp = event.getDroppedExp() * getAssuredExpMultiplierValue();
        if (exp == 0) return; // no exp reward
        // This runs before the lookup, so an entity with no recorded player damage drops no XP at
        // all.
        event.setDroppedExp(0); // prevents the vanilla EXP reward

        Entity entity = event.getEntity();
        Map<Player, Double> damageMap;
        try {
            // Throws NullPointerException when no player hit was recorded, or the record expired
            // after 300 seconds without a hit.
            damageMap = PlayerEntityDamageRepository.getPlayerDamageForEntity(entity);
        } catch (NullPointerException | RepositorySynchronizationException ex) {
            Bukkit.getConsoleSender().sendMessage(ex.getMessage());
            return;
        }

        divideExpAmongstPlayersBasedOnDamageDealt(exp, damageMap);
        // The key is still present after payout, so this removal succeeds and cancels the pending
        // timer.
        PlayerEntityDamageRepository.removeEntity(entity);
    }

    /**
     * Pays the largest remaining hitter first. Each share is that player's damage over the total
     * of all hitters, rounded, and no more than the XP left. With 10 XP and damage 6 and 4, the
     * payouts are 6 and 4. With 3 XP and two equal hitters, 1.5 rounds to 2 and the second gets the
     * 1 left. With 1 XP, 0.5 rounds to 1, and the loop stops once remainingExp reaches 0.
     */
    private void divideExpAmongstPlayersBasedOnDamageDealt(int exp, Map<Player, Double> damageMap) {
        // Summed once, so each share keeps the full total as its denominator even as paid players
        // are removed.
        double totalDamageDealt = 0;
        for (Double value : damageMap.values()) {
            totalDamageDealt += value;
        }

        int remainingExp = exp;
        while (remainingExp > 0 && !damageMap.isEmpty()) {
            Player maxHitterInList = Collections.max(damageMap.entrySet(), Comparator.comparingDouble(Map.Entry::getValue)).getKey();
            double damageShare = damageMap.get(maxHitterInList) / totalDamageDealt;
            int expShare = (int) Math.min(Math.round(exp * damageShare), remainingExp);

            // Example: 10 XP and a 4% hitter gives round(0.4) = 0. Hitters come largest first, so
            // every later share would also be 0.
            if (expShare == 0) break;

            // An offline hitter's share is still deducted and is not passed on to others.
            if (maxHitterInList.isOnline()) {
                sendPlayerMessage(maxHitterInList, damageShare, expShare);
                maxHitterInList.giveExp(expShare);
            }

            remainingExp -= expShare;
            damageMap.remove(maxHitterInList);
        }
    }

    private void sendPlayerMessage(Player player, double damageShare, int expShare) {
        // A missing send_messages key reads as false, so no message is sent.
        if (plugin.getConfig().getBoolean(ConfigConstants.SEND_MESSAGES) == true) {
            try {
                // The percent is rounded from the fraction, so 0.625 shows as 63.
                player.sendMessage(formatMessage(player, (int) Math.round(damageShare * 100), expShare));
            } catch (NullPointerException ex) {
                // A missing template is logged for each message attempt and does not stop the
                // payout.
                Bukkit.getConsoleSender().sendMessage(ExceptionMessageConstants.CONFIG_KILL_MESSAGE);
            }
        }

    }

    // Copy of FairExp's ensureConfigMultiplierValueRangeOnStartup
    private int getAssuredExpMultiplierValue() {
        // Returns the multiplier in use: the stored value if it lies from 1 to 32767, otherwise 1
        // after rewriting the config.
        try {
            int value = plugin.getConfig().getInt(ConfigConstants.EXP_MULTIPLIER);
            if (value >= ConfigConstants.MULTIPLIER_MIN && value <= ConfigConstants.MULTIPLIER_MAX) {
                return value;
            }
        } catch (Exception ex) {
            Bukkit.getConsoleSender().sendMessage(ExceptionMessageConstants.CONFIG_MULTIPLIER_PARSE);
        }
        plugin.resetConfigMultiplierValue();
        return ConfigConstants.MULTIPLIER_MIN;
    }

    private String formatMessage(Player player, int damageShare, int expShare) throws NullPointerException {
        String message = plugin.getConfig().getString(ConfigConstants.ENTITY_KILLED_MESSAGE);
        // Turning a null template into an exception lets sendPlayerMessage catch it and log it.
        if (message == null) throw new NullPointerException();

        message = MessageUtil.replacePlayerName(message, player);
        message = MessageUtil.replaceDamageShare(message, damageShare);
        message = MessageUtil.replaceExpShare(message, expShare);
        return MessageUtil.colorCode(message);
    }
}
