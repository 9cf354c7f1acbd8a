// Stand-in for Minecraft's HitResult (yarn: util.hit.HitResult): where a ray or a projectile hit.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 field_1329;

    protected class_239(class_243 pos) {
        this.field_1329 = pos;
    }

    /** getPos */
    public class_243 method_17784() {
        return field_1329;
    }

    /** getType */
    public abstract class_240 method_17783();

    /** Type */
    public enum class_240 {
        /** MISS */
        field_1333,
        /** BLOCK */
        field_1332,
        /** ENTITY */
        field_1331
    }
}
