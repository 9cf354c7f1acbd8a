// Stand-in for Minecraft's SoundManager (yarn: client.sound.SoundManager): keeps the sounds it was asked to
// play, in order, each with its volume and pitch, and those stopped since; there is no audio output, so a
// sound plays until it is stopped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> played = new ArrayList<>();
    private final List<class_1113> stopped = new ArrayList<>();

    /** play */
    public void method_4873(class_1113 sound) {
        played.add(sound);
    }

    /** stop */
    public void method_4870(class_1113 sound) {
        stopped.add(sound);
    }

    /** isPlaying: played and not stopped since. */
    public boolean method_4877(class_1113 sound) {
        return played.contains(sound) && !stopped.contains(sound);
    }

    /** The sounds played so far, oldest first. */
    public List<class_1113> played() {
        return played;
    }
}
