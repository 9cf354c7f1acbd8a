// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a MapCodec from getter-bound fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final List<String> keys;

    public RecordCodecBuilder(List<String> keys) {
        this.keys = List.copyOf(keys);
    }

    public static final class Mu<O> implements K1 {
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        // Keeps only the field names, unlike DataFixerUpper, so the codec it returns cannot decode
        // or encode anything.
        return new MapCodec<>(record.keys);
    }

    /** One builder reading every field of the given builders, in order. */
    public static <F extends K1> RecordCodecBuilder<?, ?> combine(List<App<F, ?>> fields) {
        List<String> keys = new ArrayList<>();
        for (App<F, ?> field : fields) {
            keys.addAll(((RecordCodecBuilder<?, ?>) field).keys);
        }
        return new RecordCodecBuilder<>(keys);
    }

    public static final class Instance<O> {
        public <T1, T2, T3, T4, T5, T6, T7, T8> Products.P8<Mu<O>, T1, T2, T3, T4, T5, T6, T7, T8> group(
                App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3, App<Mu<O>, T4> t4,
                App<Mu<O>, T5> t5, App<Mu<O>, T6> t6, App<Mu<O>, T7> t7, App<Mu<O>, T8> t8) {
            return new Products.P8<>(List.of(t1, t2, t3, t4, t5, t6, t7, t8));
        }
    }
}
