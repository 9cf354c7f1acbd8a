// Stand-in for Minecraft's PositionedSoundInstance (yarn: client.sound.PositionedSoundInstance).
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;

    private class_1109(class_3414 sound) {
        this.id = sound.method_14833();
    }

    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
                      int repeatDelay, class_1113.class_1114 attenuationType, double x, double y, double z, boolean relative) {
        this.id = id;
    }

    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, double x, double y, double z) {
        this(sound);
    }

    /** master: a sound heard everywhere, as menus and title cards play. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound);
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }
}
