// Stand-in for Minecraft's StemBlock (yarn: block.StemBlock): a plant that grows; the stand-in world has none of its own.
package net.minecraft;

public abstract class class_2513 extends class_2248 implements class_2256 {
    protected class_2513(class_4970.class_2251 settings) {
        super(settings);
    }
}
