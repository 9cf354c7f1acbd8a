// Stand-in for Minecraft's KeyBinding (yarn: client.option.KeyBinding): a named key the player presses; each
// press is counted until the game reads it.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** wasPressed: one press read, if any is waiting. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** The player presses the key once. */
    public void press() {
        timesPressed++;
    }
}
