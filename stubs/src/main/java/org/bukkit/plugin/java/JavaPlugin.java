// Stand-in for the Bukkit server API (org.bukkit.plugin.java.JavaPlugin): not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in's main class, with its commands and its config.yml in plugins/&lt;name&gt;/.
 */
public abstract class JavaPlugin {
    private ClassLoader loader;
    private File dataFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    /**
     * The host's part of loading a plug-in: reads plugin.yml from the plug-in's class loader,
     * creates its main class and gives it the data folder plugins/&lt;name&gt;.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.loader = loader;
        plugin.dataFolder = new File("plugins", (String) description.get("name"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        if (declared != null) {
            declared.forEach((name, properties) -> plugin.commands.put(name, new Command((String) properties.get("usage"))));
        }
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Copies the config.yml packed in the plug-in, only when the data folder has none yet.
     */
    public void saveDefaultConfig() {
        File file = configFile();
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = loader.getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Reads config.yml on the first call and keeps it.
     */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = FileConfiguration.load(configFile());
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(configFile());
    }

    /**
     * null for a name that plugin.yml does not declare.
     */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
