// Stand-in for the Bukkit server API (org.bukkit.command.Command): not the real server.
package org.bukkit.command;

/**
 * A command declared in a plug-in's plugin.yml, run by the server through its executor.
 */
public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * The host's call: runs the executor and, when it returns false, sends the sender the usage.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = executor.onCommand(sender, this, label, args);
        if (!handled && usage != null) {
            sender.sendMessage(usage);
        }
        return handled;
    }
}
