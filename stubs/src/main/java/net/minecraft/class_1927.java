// Stand-in for Minecraft's Explosion (yarn: world.explosion.Explosion): one explosion that happened.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1927 {
    @Nullable
    private final class_1297 entity;

    public class_1927(class_1937 world, @Nullable class_1297 entity, double x, double y, double z, float power) {
        this.entity = entity;
    }

    /** getEntity */
    @Nullable
    public class_1297 method_46406() {
        return entity;
    }
}
