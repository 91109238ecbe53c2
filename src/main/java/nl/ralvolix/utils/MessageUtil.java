package nl.ralvolix.utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Static helpers for chat templates. Placeholders are matched as literal text and every occurrence
 * is replaced.
 */
public class MessageUtil {

    /**
     * Replaces the color codes with an '&' to translated ones with the correct ChatColor.
     *
     * @param message To translate.
     * @return Translated message.
     */
    public static String colorCode(String message) {
        // Only an '&' followed by a valid color or format code is converted; other ampersands stay
        // as written.
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * Replaces all found <player> in the string with the supplied player name.
     *
     * @param message To edit.
     * @param player To add.
     * @return Message with updated player names.
     */
    public static String replacePlayerName(String message, Player player) {
        // A null message or player throws here instead of returning the text unchanged.
        return message.replace("<player>", player.getName());
    }

    /**
     * Replaces all found <damage_share> in the string with the supplied damage share number.
     *
     * @param message To edit.
     * @param damageShare To add.
     * @return Message with updated damage share numbers.
     */
    public static String replaceDamageShare(String message, int damageShare) {
        // The number is inserted without formatting, so -5 becomes "-5".
        return message.replace("<damage_share>", Integer.toString(damageShare));
    }

    /**
     * Replaces all found <exp_share> in the string with the supplied exp share number.
     *
     * @param message To edit.
     * @param expShare To add.
     * @return Message with updated exp share numbers.
     */
    public static String replaceExpShare(String message, int expShare) {
        return message.replace("<exp_share>", Integer.toString(expShare));
    }
}
