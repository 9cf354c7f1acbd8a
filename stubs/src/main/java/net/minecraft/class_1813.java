// Stand-in for Minecraft's MusicDiscItem (yarn: item.MusicDiscItem): a record a jukebox plays.
package net.minecraft;

public class class_1813 extends class_1792 {
    private final int comparatorOutput;
    private final class_3414 sound;
    private final int lengthInTicks;

    public class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
        // Stack size one is forced here; vanilla takes it from settings.
        super(settings.method_7889(1));
        this.comparatorOutput = comparatorOutput;
        this.sound = sound;
        this.lengthInTicks = lengthInSeconds * 20;
    }

    /** getSound */
    public class_3414 method_8009() {
        return sound;
    }

    /** getSongLengthInTicks */
    public int method_44369() {
        return lengthInTicks;
    }
}
