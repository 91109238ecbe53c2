/*
 * Bukkit plugin entry point. On enable it writes the default config if none exists and forces the
 * stored XP multiplier into range. It then builds the damage listener and three command executors,
 * each of which registers itself with the server in its constructor. On disable it clears the
 * static damage repository and stops its removal scheduler. The listener also calls
 * resetConfigMultiplierValue when it reads a bad multiplier at runtime.
 */
package nl.ralvolix;

import nl.ralvolix.commands.DisableMessagesCommand;
import nl.ralvolix.commands.EnableMessagesCommand;
import nl.ralvolix.commands.MultiplierCommand;
import nl.ralvolix.constants.ConfigConstants;
import nl.ralvolix.constants.ExceptionMessageConstants;
import nl.ralvolix.listeners.DamageAndDeathListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class FairExp extends JavaPlugin {

    /* On startup */
    @Override
    public void onEnable(){
        saveDefaultConfig();
        ensureConfigMultiplierValueRangeOnStartup();
        new DamageAndDeathListener(this);
        new MultiplierCommand(this);
        new EnableMessagesCommand(this);
        new DisableMessagesCommand(this);
    }

    /* On shutdown and on /reload */
    @Override
    public void onDisable(){
        PlayerEntityDamageRepository.shutdownScheduler();
    }

    public void resetConfigMultiplierValue(){
        Bukkit.getConsoleSender().sendMessage(ExceptionMessageConstants.CONFIG_MULTIPLIER_RESET);
        getConfig().set(ConfigConstants.EXP_MULTIPLIER, ConfigConstants.MULTIPLIER_MIN);
        saveConfig();
    }

    /**
     * A missing key makes getInt return 0, which fails the range check. A parse failure is only
     * reported, then falls through to the same reset to MULTIPLIER_MIN.
     */
    private void ensureConfigMultiplierValueRangeOnStartup(){
        try{
            int value = getConfig().getInt(ConfigConstants.EXP_MULTIPLIER);
            if(value >= ConfigConstants.MULTIPLIER_MIN && value <= ConfigConstants.MULTIPLIER_MAX){
                return;
            }
        }catch (Exception ex){
            Bukkit.getConsoleSender().sendMessage(ExceptionMessageConstants.CONFIG_MULTIPLIER_PARSE);
        }
        resetConfigMultiplierValue();
    }
}
