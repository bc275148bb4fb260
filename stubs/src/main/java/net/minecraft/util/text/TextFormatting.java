// Stand-in for Minecraft's TextFormatting: the colour codes of chat text.
package net.minecraft.util.text;

public enum TextFormatting {
    RED('c'), GOLD('6'), GREEN('a'), YELLOW('e'), BLUE('9'), AQUA('b');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
