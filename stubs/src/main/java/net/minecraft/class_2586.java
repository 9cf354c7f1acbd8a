// Stand-in for Minecraft's BlockEntity (yarn: block.entity.BlockEntity): only the members this mod calls or overrides.
package net.minecraft;

public abstract class class_2586 {
}
