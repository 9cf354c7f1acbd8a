// Stand-in for Minecraft's CommandRegistryAccess (yarn: command.CommandRegistryAccess): handed to command
// registration; this mod's commands take no arguments that would read it.
package net.minecraft;

public class class_7157 {
}
