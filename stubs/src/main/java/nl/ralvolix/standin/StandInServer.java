// Stand-in Minecraft server: not the real server. It loads one plug-in jar as a server loads a jar
// from plugins/, and its console lines stand in for players who join, fight and kill.
package nl.ralvolix.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in server console: loads the plug-in, reads console lines until "stop" or the end of
 * input, then disables the plug-in.
 */
public class StandInServer {
    public final JavaPlugin plugin;
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final Map<String, StandInEntity> mobs = new HashMap<>();

    /**
     * Loads the plug-in through the API stand-in's loading and enables it.
     */
    public StandInServer(ClassLoader loader) throws IOException, ReflectiveOperationException {
        plugin = JavaPlugin.load(loader);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        StandInServer server = new StandInServer(new URLClassLoader(new URL[] {jar}, StandInServer.class.getClassLoader()));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            try {
                server.run(Bukkit.getConsoleSender(), line);
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }

    /**
     * Runs one console line: a command of the plug-in as the sender, or join, quit, hit or kill.
     */
    public void run(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = plugin.getCommand(words[0]);
        if (command != null) {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "quit" -> players.get(words[1]).online = false;
            case "hit" -> hit(words[1], words[2], Double.parseDouble(words[3]));
            case "kill" -> System.out.println(words[1] + " drops " + kill(words[1], Integer.parseInt(words[2])) + " XP");
            default -> sender.sendMessage("Unknown command: " + words[0]);
        }
    }

    /**
     * Puts the player of that name online; a name that joined before is the same player.
     */
    public StandInPlayer join(String name) {
        StandInPlayer player = players.computeIfAbsent(name, StandInPlayer::new);
        player.online = true;
        return player;
    }

    public void hit(String damager, String target, double damage) {
        Bukkit.getPluginManager().callEvent(new EntityDamageByEntityEvent(entity(damager), entity(target), damage));
    }

    /**
     * Fires the target's death and returns the XP that it still drops.
     */
    public int kill(String target, int droppedExp) {
        EntityDeathEvent event = new EntityDeathEvent(entity(target), droppedExp);
        Bukkit.getPluginManager().callEvent(event);
        mobs.remove(target);
        return event.getDroppedExp();
    }

    /**
     * A player that has joined, or else the mob or projectile of that name until it dies.
     */
    private Entity entity(String name) {
        return players.containsKey(name) ? players.get(name) : mobs.computeIfAbsent(name, StandInEntity::new);
    }

    /**
     * A mob or projectile, known by its name.
     */
    public static class StandInEntity implements Entity {
        private final String name;

        StandInEntity(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A player that prints and keeps each message it is sent, and prints each XP gift with its total.
     */
    public static class StandInPlayer extends StandInEntity implements Player {
        public final List<String> messages = new ArrayList<>();
        public int exp;
        public boolean online;

        StandInPlayer(String name) {
            super(name);
        }

        @Override
        public boolean isOnline() {
            return online;
        }

        @Override
        public void giveExp(int amount) {
            exp += amount;
            System.out.println(getName() + " gets " + amount + " XP (total " + exp + ")");
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println("[to " + getName() + "] " + message);
        }
    }
}
