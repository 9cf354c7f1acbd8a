// Stand-in for DataFixerUpper's Products: the group of record fields a codec is built from.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public final class Products {
    private Products() {
    }

    public static final class P8<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8> {
        private final List<App<F, ?>> fields;

        public P8(List<App<F, ?>> fields) {
            this.fields = fields;
        }

        /**
         * Ignores instance and function, unlike DataFixerUpper, and only merges the fields' names.
         */
        public <R> App<F, R> apply(Object instance, Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> function) {
            @SuppressWarnings("unchecked")
            App<F, R> combined = (App<F, R>) RecordCodecBuilder.combine(fields);
            return combined;
        }
    }
}
