// Stand-in for Minecraft's HorseEntityModel (yarn: client.render.entity.model.HorseEntityModel): the horse's
// model, with its head and body parts.
package net.minecraft;

public class class_549<T extends class_1496> extends class_3879 {
    /** head parts */
    protected class_630 field_3307 = new class_630();
    /** body */
    protected class_630 field_3305 = new class_630();
}
