// Stand-in for Minecraft's HeightLimitView (yarn: world.HeightLimitView).
package net.minecraft;

public interface class_5539 {
}
