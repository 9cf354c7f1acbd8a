// Stand-in for Minecraft's MusicTracker (yarn: client.sound.MusicTracker): the game's background music, which
// the client's sound manager plays 100 ticks after the client starts and 100 ticks after each stop; the stand-in
// song has no length, so it plays until stopped.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1142 {
    /** The game's music (yarn: SoundEvents.MUSIC_GAME). */
    private static final class_3414 GAME_MUSIC = class_3414.method_47908(new class_2960("music.game"));

    /** client */
    private final class_310 field_5575;
    /** current */
    @Nullable
    private class_1113 field_5574;
    /** timeUntilNextSong */
    private int field_5572 = 100;

    public class_1142(class_310 client) {
        this.field_5575 = client;
    }

    /** tick: the song starts once the wait is over. */
    public void method_18669() {
        if (field_5574 == null && field_5572-- <= 0) {
            field_5574 = class_1109.method_4759(GAME_MUSIC);
            field_5575.method_1483().method_4873(field_5574);
        }
    }

    /** stop: the song playing stops, and the next waits 100 ticks. */
    public void method_4859() {
        if (field_5574 != null) {
            field_5575.method_1483().method_4870(field_5574);
            field_5574 = null;
        }
        field_5572 = 100;
    }
}
