// Stand-in for Minecraft's BlockEntityType (yarn: block.entity.BlockEntityType): only the members this mod calls.
package net.minecraft;

public class class_2591<T extends class_2586> {
}
