// Stand-in for DataFixerUpper's Codec: only what building the mod's structure codec calls. It keeps
// the shape of a codec (its field names); decoding structure files is world generation, not stood in.
package com.mojang.serialization;

import java.util.List;
import java.util.Optional;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {};

    static Codec<Integer> intRange(int minInclusive, int maxInclusive) {
        return new Codec<>() {};
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(List.of(name));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>(List.of(name));
    }
}
