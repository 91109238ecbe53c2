// Stand-in for the Bukkit server API (org.bukkit.configuration.file.FileConfiguration): not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in's config.yml: its top-level keys, read and written as YAML.
 */
public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * A missing or empty file gives an empty configuration.
     */
    public static FileConfiguration load(File file) {
        FileConfiguration config = new FileConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> loaded = new Yaml().load(reader);
                if (loaded != null) {
                    config.values.putAll(loaded);
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return config;
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, writer);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * 0 for a missing or non-integer value.
     */
    public int getInt(String path) {
        return values.get(path) instanceof Integer value ? value : 0;
    }

    /**
     * false for a missing or non-boolean value.
     */
    public boolean getBoolean(String path) {
        return values.get(path) instanceof Boolean value && value;
    }

    /**
     * null for a missing value.
     */
    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }
}
