// Stand-in for the Bukkit server API (org.bukkit.ChatColor): not the real server.
package org.bukkit;

/**
 * Chat colour and format codes.
 */
public final class ChatColor {
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    private ChatColor() {
    }

    /**
     * Turns altColorChar followed by a colour or format code into the section sign and that code;
     * any other altColorChar stays as written.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00A7';
            }
        }
        return new String(chars);
    }
}
