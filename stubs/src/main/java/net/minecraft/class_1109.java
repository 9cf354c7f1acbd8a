// Stand-in for Minecraft's PositionedSoundInstance (yarn: client.sound.PositionedSoundInstance).
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final float volume;
    private final float pitch;

    /**
     * Only the id, volume and pitch are kept; Minecraft's sound instance also keeps the category,
     * repeat, attenuation, position and relative flag, which this stub drops.
     */
    public class_1109(class_2960 id, class_3419 category, float volume, float pitch, class_5819 random, boolean repeat,
                      int repeatDelay, class_1113.class_1114 attenuationType, double x, double y, double z, boolean relative) {
        this.id = id;
        this.volume = volume;
        this.pitch = pitch;
    }

    public class_1109(class_3414 sound, class_3419 category, float volume, float pitch, class_5819 random, double x, double y, double z) {
        this(sound.method_14833(), category, volume, pitch, random, false, 0, class_1113.class_1114.field_5478, x, y, z, false);
    }

    /** master: a sound heard everywhere, as menus and title cards play. */
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound.method_14833(), class_3419.field_15250, volume, pitch, class_1113.method_43221(), false, 0,
                class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true);
    }

    /** music: a song heard everywhere. */
    public static class_1109 method_4759(class_3414 sound) {
        return new class_1109(sound.method_14833(), class_3419.field_15253, 1.0F, 1.0F, class_1113.method_43221(), false, 0,
                class_1113.class_1114.field_5478, 0.0, 0.0, 0.0, true);
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }

    @Override
    public float method_4781() {
        return volume;
    }

    @Override
    public float method_4782() {
        return pitch;
    }
}
