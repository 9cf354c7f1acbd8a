// Stand-in for Minecraft's StringVisitable (yarn: text.StringVisitable): something that reads as plain text.
package net.minecraft;

public interface class_5348 {
    /** getString */
    String getString();
}
