// Stand-in for Minecraft's SoundInstance (yarn: client.sound.SoundInstance): one sound to play.
package net.minecraft;

public interface class_1113 {
    /** getId: the sound event played. */
    class_2960 method_4775();

    /** getVolume */
    float method_4781();

    /** getPitch */
    float method_4782();

    /** createRandom */
    static class_5819 method_43221() {
        return class_5819.method_43047();
    }

    /** Stand-in for SoundInstance.AttenuationType. */
    enum class_1114 {
        /** NONE: as loud everywhere. */
        field_5478
    }
}
