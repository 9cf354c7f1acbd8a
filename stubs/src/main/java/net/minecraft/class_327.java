// Stand-in for Minecraft's TextRenderer (yarn: client.font.TextRenderer): measures and wraps text with
// every character 6 pixels wide, as most of the default font is; it draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    private static final int CHAR_WIDTH = 6;

    /** getWidth */
    public int method_27525(class_5348 text) {
        return method_1727(text.getString());
    }

    /** getWidth */
    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** wrapLines: words go on a line while they fit the width; a longer word has a line of its own. */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && (line.length() + 1 + word.length()) * CHAR_WIDTH > width) {
                lines.add(new Line(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(new Line(line.toString()));
        return lines;
    }

    /** A wrapped line, which keeps its text. */
    record Line(String text) implements class_5481 {
    }
}
