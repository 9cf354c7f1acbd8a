// Stand-in for DataFixerUpper's MapCodec: a record codec, known by the field names it reads.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Function;

public class MapCodec<A> {
    private final List<String> keys;

    public MapCodec(List<String> keys) {
        this.keys = List.copyOf(keys);
    }

    public List<String> keys() {
        return keys;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(keys);
    }

    public Codec<A> codec() {
        return new Codec<>() {};
    }
}
