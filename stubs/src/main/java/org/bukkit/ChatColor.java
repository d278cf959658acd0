// Stand-in of the Bukkit API: the colours that the plug-in names, and the translation of colour codes.
package org.bukkit;

public enum ChatColor {
    RED('c'),
    RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** Turns altColorChar followed by a colour or format code into the section sign and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code's case, unlike Bukkit, which lowercases it.
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E([0-9A-FK-ORa-fk-or])", COLOR_CHAR + "$1");
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }
}
