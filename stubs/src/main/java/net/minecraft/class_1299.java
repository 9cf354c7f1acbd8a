// Stand-in for Minecraft's EntityType (yarn: entity.EntityType): only the members this mod calls.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /** PLAYER */
    public static final class_1299<class_1657> field_6097 = new class_1299<>();
}
