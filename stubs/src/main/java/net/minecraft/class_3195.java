// Stand-in for Minecraft's Structure (yarn: world.gen.structure.Structure): only the members this mod calls or overrides.
package net.minecraft;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public abstract class class_3195 {
    protected final class_7302 field_38429;

    protected class_3195(class_7302 config) {
        this.field_38429 = config;
    }

    /** configCodecBuilder: the biomes, spawn overrides, step and terrain adaptation every structure reads. */
    public static <S extends class_3195> RecordCodecBuilder<S, class_7302> method_42697(RecordCodecBuilder.Instance<S> instance) {
        return new RecordCodecBuilder<>(List.of("biomes", "spawn_overrides", "step", "terrain_adaptation"));
    }

    /** getStructurePosition */
    protected abstract Optional<class_7150> method_38676(class_7149 context);

    /** getType */
    public abstract class_7151<?> method_41618();

    /** Config: the settings every structure shares. */
    public record class_7302() {
    }

    /** Context: what a structure start is placed with, among it the random it draws from (the chunk's) and its chunk. */
    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_5819 comp_566, class_1923 comp_568, class_5539 comp_569) {
    }

    /** StructurePosition: where a start lies and how its pieces are laid out. */
    public record class_7150(class_2338 comp_571, Either<Consumer<class_6626>, class_6626> comp_572) {
        /** generate */
        public class_6626 method_44019() {
            return comp_572.map(generator -> {
                class_6626 collector = new class_6626();
                generator.accept(collector);
                return collector;
            }, collector -> collector);
        }
    }
}
