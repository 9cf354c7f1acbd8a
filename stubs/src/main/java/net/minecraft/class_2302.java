// Stand-in for Minecraft's CropBlock (yarn: block.CropBlock): a plant that grows; the stand-in world has none of its own.
package net.minecraft;

public abstract class class_2302 extends class_2248 implements class_2256 {
    protected class_2302(class_4970.class_2251 settings) {
        super(settings);
    }
}
