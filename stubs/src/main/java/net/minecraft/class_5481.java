// Stand-in for Minecraft's OrderedText (yarn: text.OrderedText): one laid-out line of text.
package net.minecraft;

public interface class_5481 {
}
