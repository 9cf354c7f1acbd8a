// Stand-in for Minecraft's SoundInstance (yarn: client.sound.SoundInstance): one sound to play.
package net.minecraft;

public interface class_1113 {
    /** getId: the sound event played. */
    class_2960 method_4775();
}
