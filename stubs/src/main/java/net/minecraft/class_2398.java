// Stand-in for Minecraft's ParticleTypes (yarn: particle.ParticleTypes): the vanilla particles this mod
// names, by their field names; the stand-in host draws none.
package net.minecraft;

public final class class_2398 {
    /**
     * Each field is a bare new object with no registry id and no always-show flag, unlike
     * Minecraft's ParticleTypes, which registers every type under its name.
     */
    public static final class_2400 field_11201 = new class_2400();
    public static final class_2400 field_11203 = new class_2400();
    public static final class_2400 field_11204 = new class_2400();
    public static final class_2400 field_11205 = new class_2400();
    public static final class_2400 field_11207 = new class_2400();
    public static final class_2400 field_11208 = new class_2400();
    public static final class_2400 field_11211 = new class_2400();
    public static final class_2400 field_11215 = new class_2400();
    /** BLOCK: shows a block state, given by a class_2388. */
    public static final class_2396<class_2388> field_11217 = new class_2396<>();
    public static final class_2400 field_11221 = new class_2400();
    public static final class_2400 field_11224 = new class_2400();
    public static final class_2400 field_11227 = new class_2400();
    public static final class_2400 field_11236 = new class_2400();
    public static final class_2400 field_11237 = new class_2400();
    public static final class_2400 field_11239 = new class_2400();
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_11249 = new class_2400();
    public static final class_2400 field_11251 = new class_2400();
    public static final class_2400 field_17430 = new class_2400();
    public static final class_2400 field_17909 = new class_2400();
    public static final class_2400 field_22246 = new class_2400();
    public static final class_2400 field_22247 = new class_2400();
    public static final class_2400 field_22248 = new class_2400();
    public static final class_2400 field_28013 = new class_2400();
    public static final class_2400 field_29644 = new class_2400();
    public static final class_2400 field_43379 = new class_2400();

    private class_2398() {
    }
}
