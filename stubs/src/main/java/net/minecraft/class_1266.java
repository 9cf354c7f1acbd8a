// Stand-in for Minecraft's LocalDifficulty (yarn: world.LocalDifficulty): the difficulty at one place.
package net.minecraft;

public class class_1266 {
    private final class_1267 globalDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.globalDifficulty = difficulty;
    }

    /** getGlobalDifficulty */
    public class_1267 method_5454() {
        return globalDifficulty;
    }
}
