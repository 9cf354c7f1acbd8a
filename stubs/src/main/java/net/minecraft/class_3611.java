// Stand-in for Minecraft's Fluid (yarn: fluid.Fluid): a kind of fluid.
package net.minecraft;

public class class_3611 {
}
