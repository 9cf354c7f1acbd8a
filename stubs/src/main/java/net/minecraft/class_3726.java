// Stand-in for Minecraft's ShapeContext (yarn: block.ShapeContext): who a block shape is asked for.
package net.minecraft;

public interface class_3726 {
}
