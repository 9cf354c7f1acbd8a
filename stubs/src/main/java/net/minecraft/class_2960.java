// Stand-in for Minecraft's Identifier (yarn: util.Identifier): only the members this mod calls.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_2960 implements Comparable<class_2960> {
    public static final Codec<class_2960> field_25139 = new Codec<>() {};

    private final String namespace;
    private final String path;

    /**
     * Neither constructor validates its parts, whereas Minecraft's throw
     * InvalidIdentifierException for disallowed characters.
     */
    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** "namespace:path", or "minecraft:path" when there is no colon. */
    public class_2960(String id) {
        int colon = id.indexOf(':');
        // A leading colon gives an empty namespace here, where Minecraft falls back to minecraft.
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    /** tryParse: null for text that is no identifier. */
    @org.jetbrains.annotations.Nullable
    public static class_2960 method_12829(String id) {
        return id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? new class_2960(id) : null;
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(class_2960 other) {
        int byPath = path.compareTo(other.path);
        return byPath != 0 ? byPath : namespace.compareTo(other.namespace);
    }
}
