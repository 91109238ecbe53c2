/*
 * Console texts for using the repository with an unknown entity, for its two maps falling out of
 * sync, and for config values that are missing or out of range.
 */
package nl.ralvolix.constants;

public class ExceptionMessageConstants {

    public static final String REMOVE_ENTITY = "Tried to remove unknown entity from DamageRepository";
    public static final String GET_PLAYER_DAMAGE = "Tried to get data for unknown entity from DamageRepository";
    public static final String REPOSITORY_SYNCHRONIZATION = "RemovalTaskRepository is out of sync";
    public static final String CONFIG_KILL_MESSAGE = "entity_killed_message was null. Is your Config.yml corrupted?";
    public static final String CONFIG_MULTIPLIER_PARSE = "Something went wrong with exp_multiplier. Is your Config.yml corrupted?";
    /**
     * The 1 stated here matches MULTIPLIER_MIN, which is the value written on reset.
     */
    public static final String CONFIG_MULTIPLIER_RESET = "Wrongful multiplier value. Resetting to 1";
}
