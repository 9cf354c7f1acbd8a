// Stand-in for Minecraft's EntityAttributeModifier (yarn: entity.attribute.EntityAttributeModifier).
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_1322 {
    private final UUID id;
    private final String name;
    private final double value;
    private final class_1323 operation;

    public class_1322(UUID id, String name, double value, class_1323 operation) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.operation = operation;
    }

    public class_1322(String name, double value, class_1323 operation) {
        // The id is derived from the name, so two modifiers with the same name get equal ids and
        // compare equal; Minecraft gives each such modifier a random UUID.
        this(UUID.nameUUIDFromBytes(name.getBytes(java.nio.charset.StandardCharsets.UTF_8)), name, value, operation);
    }

    /** getId */
    public UUID method_6189() {
        return id;
    }

    /** getName */
    public String method_6185() {
        return name;
    }

    /** getValue */
    public double method_6186() {
        return value;
    }

    /** getOperation */
    public class_1323 method_6182() {
        return operation;
    }

    /** toNbt */
    public class_2487 method_26860() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", name);
        nbt.method_10549("Amount", value);
        nbt.method_10569("Operation", operation.ordinal());
        nbt.method_25927("UUID", id);
        return nbt;
    }

    /** fromNbt */
    @Nullable
    public static class_1322 method_26859(class_2487 nbt) {
        if (!nbt.method_25928("UUID")) {
            return null;
        }
        int op = nbt.method_10550("Operation");
        if (op < 0 || op >= class_1323.values().length) {
            return null;
        }
        return new class_1322(nbt.method_25926("UUID"), nbt.method_10558("Name"), nbt.method_10574("Amount"), class_1323.values()[op]);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1322 other && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + value + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
    }

    /** Operation */
    public enum class_1323 {
        /** ADDITION */
        field_6328,
        /** MULTIPLY_BASE */
        field_6330,
        /** MULTIPLY_TOTAL */
        field_6331
    }
}
