/*
 * Checks what enabling writes to config.yml: an exact copy of the packed default into an empty
 * folder, and a multiplier reset to 1 and saved when the stored value is 0 or not a number.
 */
package nl.ralvolix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import nl.ralvolix.standin.StandInServer;

import org.junit.jupiter.api.Test;

/**
 * Enabling FairExp: the default config.yml and the startup range check.
 */
class EnableTest {
    static final Path CONFIG = Path.of("plugins", "FairExp", "config.yml");

    @Test
    void freshFolderGetsTheDefaultConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
        new StandInServer(getClass().getClassLoader());
        String packed = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
        assertEquals(packed, Files.readString(CONFIG));
    }

    @Test
    void invalidMultiplierIsResetToOneAndSaved() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        for (String value : List.of("0", "abc")) {
            Files.writeString(CONFIG, "exp_multiplier: " + value + "\n");
            new StandInServer(getClass().getClassLoader());
            assertEquals("exp_multiplier: 1\n", Files.readString(CONFIG));
        }
    }
}
