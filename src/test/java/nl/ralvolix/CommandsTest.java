package nl.ralvolix;

import static nl.ralvolix.EnableTest.CONFIG;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import nl.ralvolix.standin.StandInServer;
import nl.ralvolix.standin.StandInServer.StandInPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The multiplier, enablemessages and disablemessages commands, run as the server runs them.
 */
class CommandsTest {
    private static StandInServer server;
    private static StandInPlayer admin;

    @BeforeAll
    static void enable() throws Exception {
        // Deleting config.yml before the server starts makes the plug-in begin from its packed
        // default.
        Files.deleteIfExists(CONFIG);
        server = new StandInServer(CommandsTest.class.getClassLoader());
        admin = server.join("admin");
    }

    /**
     * Returns the newest message the admin was sent, and throws an index error if the admin has
     * been sent nothing.
     */
    private static String lastReply() {
        return admin.messages.get(admin.messages.size() - 1);
    }

    @Test
    void multiplierIsSavedAndConfirmed() throws Exception {
        server.run(admin, "multiplier 3");
        assertEquals("\u00A7b[FairEXP] \u00A7fSuccessfully adjusted EXP multiplier to \u00A7b3", lastReply());
        assertTrue(Files.readString(CONFIG).contains("exp_multiplier: 3\n"));
    }

    @Test
    void multiplierRefusesOutOfRangeAndWordsAndGivesUsageWithoutArgument() throws Exception {
        server.run(admin, "multiplier 2");
        // 0 and 32768 lie just outside 1 to 32767, and abc is not a number, so all three must get
        // the same refusal.
        for (String value : List.of("0", "32768", "abc")) {
            server.run(admin, "multiplier " + value);
            assertEquals("\u00A7b[FairEXP] \u00A7f\u00A7cOnly numbers between 1 and 32767 are allowed!", lastReply());
        }
        // The refused values leave the 2 saved above in place.
        assertTrue(Files.readString(CONFIG).contains("exp_multiplier: 2\n"));
        // With no argument the executor returns false, so Command.execute sends the usage declared
        // in plugin.yml.
        server.run(admin, "multiplier");
        assertEquals("/multiplier <whole number from 1 to 32767>", lastReply());
    }

    @Test
    void messagesCanBeSwitchedOffAndOn() throws Exception {
        // A multiplier of 1 keeps the cow's 4 XP at 4 for alice, its only player hitter.
        server.run(admin, "multiplier 1");
        server.run(admin, "disablemessages");
        assertEquals("\u00A7b[FairEXP] \u00A7fDisabled messages.", lastReply());
        assertTrue(Files.readString(CONFIG).contains("send_messages: false\n"));
        StandInPlayer alice = server.join("alice");
        server.hit("alice", "cow", 2);
        server.kill("cow", 4);
        assertEquals(4, alice.exp);
        assertEquals(List.of(), alice.messages);

        server.run(admin, "enablemessages");
        assertEquals("\u00A7b[FairEXP] \u00A7fEnabled messages. Players will be told how much EXP they receive!", lastReply());
        assertTrue(Files.readString(CONFIG).contains("send_messages: true\n"));
    }
}
