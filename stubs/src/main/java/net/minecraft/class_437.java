// Stand-in for Minecraft's Screen (yarn: client.gui.screen.Screen): a menu open on the client.
package net.minecraft;

public abstract class class_437 {
}
