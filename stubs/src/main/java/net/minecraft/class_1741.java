// Stand-in for Minecraft's ArmorMaterial (yarn: item.ArmorMaterial).
package net.minecraft;

public interface class_1741 {
}
