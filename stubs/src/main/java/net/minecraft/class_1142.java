// Stand-in for Minecraft's MusicTracker (yarn: client.sound.MusicTracker): the game's background music, which
// the stand-in client does not play.
package net.minecraft;

public class class_1142 {
    /** stop */
    public void method_4859() {
    }
}
