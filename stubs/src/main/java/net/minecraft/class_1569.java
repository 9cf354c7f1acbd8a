// Stand-in for Minecraft's Monster (yarn: entity.mob.Monster): marks hostile creatures.
package net.minecraft;

public interface class_1569 {
}
