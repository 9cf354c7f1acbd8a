// Stand-in for Minecraft's RegistryEntry (yarn: registry.entry.RegistryEntry): a reference to a registered value.
package net.minecraft;

public interface class_6880<T> {
}
