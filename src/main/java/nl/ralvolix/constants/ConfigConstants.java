/*
 * Config keys, and the inclusive multiplier bounds that the startup check, the runtime check and
 * the multiplier command all test against.
 */
package nl.ralvolix.constants;

public class ConfigConstants {

    public static final String EXP_MULTIPLIER = "exp_multiplier";
    public static final String SEND_MESSAGES = "send_messages";
    public static final String ENTITY_KILLED_MESSAGE = "entity_killed_message";

    public static final int MULTIPLIER_MIN = 1;
    public static final int MULTIPLIER_MAX = 32767;
}
