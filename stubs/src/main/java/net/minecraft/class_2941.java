// Stand-in for Minecraft's TrackedDataHandler (yarn: entity.data.TrackedDataHandler): the kind of a tracked value.
package net.minecraft;

public interface class_2941<T> {
    /** create: tracked data of this kind under the given id. */
    default class_2940<T> method_12717(int id) {
        return new class_2940<>(id, this);
    }
}
