/*
 * Checks that damage recorded before the plug-in is disabled gives no XP when the mob dies
 * afterwards. The test builds its own server from a fresh config.
 */
package nl.ralvolix;

import static nl.ralvolix.EnableTest.CONFIG;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import nl.ralvolix.standin.StandInServer;
import nl.ralvolix.standin.StandInServer.StandInPlayer;

import org.junit.jupiter.api.Test;

/**
 * Disabling FairExp drops the recorded damage.
 */
class DisableTest {

    @Test
    void damageRecordedBeforeDisableGivesNoExp() throws Exception {
        Files.deleteIfExists(CONFIG);
        StandInServer server = new StandInServer(getClass().getClassLoader());
        StandInPlayer alice = server.join("alice");
        server.hit("alice", "zombie", 6);

        server.plugin.onDisable();
        assertEquals(0, server.kill("zombie", 10));
        assertEquals(0, alice.exp);
    }
}
