/*
 * Turns off per-player XP messages by writing false under send_messages and saving the config,
 * then confirms this to the sender. The constructor binds this executor to the disablemessages
 * command.
 */
package nl.ralvolix.commands;

import nl.ralvolix.FairExp;
import nl.ralvolix.constants.CommandConstants;
import nl.ralvolix.constants.ConfigConstants;
import nl.ralvolix.utils.MessageUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DisableMessagesCommand implements CommandExecutor {
    private FairExp plugin;

    public DisableMessagesCommand(final FairExp plugin) {
        this.plugin = plugin;
        plugin.getCommand(CommandConstants.DISABLE_MESSAGES).setExecutor(this);
    }

    @Override
    public boolean onCommand(final CommandSender commandSender, final Command command, final String label, final String[] args) {
        plugin.getConfig().set(ConfigConstants.SEND_MESSAGES, false);
        plugin.saveConfig();
        commandSender.sendMessage(MessageUtil.colorCode(CommandConstants.DISABLED_SUCCESS_MESSAGE));
        // Always true, so the server never prints usage text, and any arguments are ignored.
        return true;
    }
}
