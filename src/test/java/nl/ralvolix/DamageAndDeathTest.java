/*
 * Checks how a mob's dropped XP, times the multiplier, is split among the players who hit it in
 * proportion to their damage. It also covers the cases where no player hit the mob, a hitter is
 * offline, or the kill message is unset. The tests share one server and its config, so each test
 * sets its multiplier first.
 */
package nl.ralvolix;

import static nl.ralvolix.EnableTest.CONFIG;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.List;

import nl.ralvolix.constants.ConfigConstants;
import nl.ralvolix.standin.StandInServer;
import nl.ralvolix.standin.StandInServer.StandInPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Players' damage on a mob and the split of its multiplied XP when it dies.
 */
class DamageAndDeathTest {
    private static StandInServer server;
    private static StandInPlayer admin;

    @BeforeAll
    static void enable() throws Exception {
        Files.deleteIfExists(CONFIG);
        server = new StandInServer(DamageAndDeathTest.class.getClassLoader());
        admin = server.join("admin");
    }

    @Test
    void multipliedExpIsSplitByDamageShare() {
        StandInPlayer alice = server.join("alice");
        StandInPlayer bob = server.join("bob");
        server.run(admin, "multiplier 3");
        server.hit("alice", "zombie", 6);
        server.hit("bob", "zombie", 4);
        // The arrow is not a joined player, so its 5 damage is left out and shares are taken over
        // the 10 player damage.
        server.hit("arrow", "zombie", 5);

        // The drop becomes 0, and 10 times 3 = 30 XP is handed out instead: alice's 6 of 10 is
        // 60%, which gives 18 XP, and bob's 4 of 10 is 40%, which gives 12 XP.
        assertEquals(0, server.kill("zombie", 10));
        assertEquals(18, alice.exp);
        assertEquals(12, bob.exp);
        assertEquals(List.of("\u00A7b[FairEXP] \u00A7falice, you dealt \u00A7b60%\u00A7f of the damage and got \u00A7b18 EXP\u00A7f!"), alice.messages);
        assertEquals(List.of("\u00A7b[FairEXP] \u00A7fbob, you dealt \u00A7b40%\u00A7f of the damage and got \u00A7b12 EXP\u00A7f!"), bob.messages);
    }

    @Test
    void errorPaths() {
        server.run(admin, "multiplier 1");
        StandInPlayer carol = server.join("carol");
        StandInPlayer dave = server.join("dave");

        // No recorded player damage: nothing is dropped and nobody gets XP.
        server.hit("arrow", "skeleton", 5);
        assertEquals(0, server.kill("skeleton", 5));
        assertEquals(0, carol.exp + dave.exp);

        // An offline hitter's share is not passed on.
        server.hit("carol", "spider", 6);
        server.hit("dave", "spider", 4);
        carol.online = false;
        // dave still gets only his own 40% share, 4 of the 10 XP, because carol's 6 is not passed
        // on to him.
        server.kill("spider", 10);
        assertEquals(0, carol.exp);
        assertEquals(4, dave.exp);

        // Without entity_killed_message the XP is still given, with no message.
        String message = server.plugin.getConfig().getString(ConfigConstants.ENTITY_KILLED_MESSAGE);
        server.plugin.getConfig().set(ConfigConstants.ENTITY_KILLED_MESSAGE, null);
        dave.messages.clear();
        server.hit("dave", "creeper", 2);
        server.kill("creeper", 5);
        // dave was the creeper's only player hitter, so he gets all 5 XP, and his total becomes 4
        // + 5 = 9.
        assertEquals(9, dave.exp);
        assertEquals(List.of(), dave.messages);
        // The message is put back because the server and its config are shared with the other
        // test.
        server.plugin.getConfig().set(ConfigConstants.ENTITY_KILLED_MESSAGE, message);
    }
}
