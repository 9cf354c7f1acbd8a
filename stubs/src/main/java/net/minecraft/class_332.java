// Stand-in for Minecraft's DrawContext (yarn: client.gui.DrawContext): a scaled window of 427 by 240 pixels,
// as a 1280 by 720 window at GUI scale 3 gives; it draws nothing but keeps the texts drawn on it.
package net.minecraft;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    private final java.util.List<class_2561> drawnTexts = new java.util.ArrayList<>();

    /** getScaledWindowWidth */
    public int method_51421() {
        return 427;
    }

    /** getScaledWindowHeight */
    public int method_51443() {
        return 240;
    }

    /** The texts drawn on it, in order. */
    public java.util.List<class_2561> drawnTexts() {
        return drawnTexts;
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** fillGradient */
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
    }

    /** drawText: gives the x after the text. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawnTexts.add(text);
        return x + textRenderer.method_27525(text);
    }

    /** drawText for a plain string: kept as a literal text. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawnTexts.add(class_2561.method_43470(text));
        return x + textRenderer.method_1727(text);
    }

    /** drawText for a laid-out line: a wrapped line is kept as a literal text. */
    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        if (text instanceof class_327.Line line) {
            return method_51433(textRenderer, line.text(), x, y, color, shadow);
        }
        return x;
    }
}
