// Stand-in of the Bukkit API for the plug-in's runs and tests; not the real Bukkit.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private static final Pattern CODE = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9A-FK-OR]");
    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return new String(new char[] {COLOR_CHAR, code}); }

    public static ChatColor getByChar(char c) {
        // Case is ignored here, so 'A' gives GREEN, like 'a'; Bukkit looks the char up exactly as
        // given and returns null for an upper-case code.
        for (ChatColor color : values()) if (color.code == Character.toLowerCase(c)) return color;
        return null;
    }

    public static String stripColor(String input) {
        return input == null ? null : CODE.matcher(input).replaceAll("");
    }

    /** Turns altColorChar followed by a colour/format code into the section-sign form. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i + 1 < chars.length; i++) {
            if (chars[i] == altColorChar && getByChar(chars[i + 1]) != null) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }
}
