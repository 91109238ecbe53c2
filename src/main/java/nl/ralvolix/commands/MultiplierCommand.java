/*
 * Handles the multiplier command. It parses its single argument as an integer and accepts it only
 * from 1 to 32767. A valid value is stored under exp_multiplier, the config is saved, and the
 * sender is told the new value; otherwise the sender gets a range message.
 */
package nl.ralvolix.commands;

import nl.ralvolix.FairExp;
import nl.ralvolix.constants.CommandConstants;
import nl.ralvolix.constants.ConfigConstants;
import nl.ralvolix.utils.MessageUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MultiplierCommand implements CommandExecutor {
    private FairExp plugin;

    public MultiplierCommand(final FairExp plugin) {
        this.plugin = plugin;
        plugin.getCommand(CommandConstants.MULTIPLIER).setExecutor(this);
    }

    @Override
    public boolean onCommand(final CommandSender commandSender, final Command command, final String label, final String[] args) {
        // Returning false makes the server show the command's usage text. Zero arguments or two or
        // more arguments both take this path.
        if (args.length != 1) return false;
        try {
            int value = Integer.parseInt(args[0]);
            if (value < ConfigConstants.MULTIPLIER_MIN || value > ConfigConstants.MULTIPLIER_MAX) {
                commandSender.sendMessage(MessageUtil.colorCode(CommandConstants.PARSEINT_MESSAGE));
                return true;
            }

            plugin.getConfig().set(ConfigConstants.EXP_MULTIPLIER, value);
            plugin.saveConfig();
            commandSender.sendMessage(MessageUtil.colorCode(CommandConstants.MULTIPLIER_SUCCESS_MESSAGE + value));
        } catch (NumberFormatException ex) {
            commandSender.sendMessage(MessageUtil.colorCode(CommandConstants.PARSEINT_MESSAGE));
        }
        return true;
    }
}
