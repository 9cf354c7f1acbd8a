// Stand-in for Minecraft's EntityData (yarn: entity.EntityData): what a group of spawning mobs share.
package net.minecraft;

public interface class_1315 {
}
