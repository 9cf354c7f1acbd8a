// Stand-in for Minecraft's ModelTransform (yarn: client.model.ModelTransform): where a model part sits.
package net.minecraft;

public class class_5603 {
    /** NONE */
    public static final class_5603 field_27701 = new class_5603();
}
