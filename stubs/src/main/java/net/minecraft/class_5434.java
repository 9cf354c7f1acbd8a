// Stand-in for Minecraft's JigsawStructure (yarn: world.gen.structure.JigsawStructure): a start placed at the
// generation point, the chunk's first corner, at the start height (counted from the ground of the heightmap the
// start is projected to, under the middle of its piece). Its pieces are the start piece alone: the stand-in's pool
// elements have no jigsaws to join more pieces on, and no piece is turned.
package net.minecraft;

import com.mojang.datafixers.util.Either;

import java.util.Optional;

public class class_5434 extends class_3195 {
    private final class_6880<class_3785> startPool;
    private final class_6122 startHeight;
    private final Optional<class_2902.class_2903> projectStartToHeightmap;

    public class_5434(class_3195.class_7302 config, class_6880<class_3785> startPool, Optional<class_2960> startJigsawName,
                      int size, class_6122 startHeight, boolean useExpansionHack,
                      Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter) {
        super(config);
        this.startPool = startPool;
        this.startHeight = startHeight;
        this.projectStartToHeightmap = projectStartToHeightmap;
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_3784 element = startPool.comp_349().method_16631(context.comp_566());
        if (element == null) {
            return Optional.empty();
        }
        class_1923 chunk = context.comp_568();
        class_3341 flat = element.method_16628(new class_2338(chunk.method_8326(), 0, chunk.method_8328()));
        int x = (flat.method_35415() + flat.method_35418()) / 2;
        int z = (flat.method_35417() + flat.method_35420()) / 2;
        int y = startHeight.method_35391(context.comp_566()) + projectStartToHeightmap
                .map(heightmap -> context.comp_562().method_20402(x, z, heightmap, context.comp_569(), context.comp_564()))
                .orElse(0);
        class_3443 start = new class_3443(element.method_16628(new class_2338(chunk.method_8326(), y, chunk.method_8328())));
        return Optional.of(new class_3195.class_7150(new class_2338(x, y, z), Either.left(collector -> collector.method_35462(start))));
    }

    @Override
    public class_7151<?> method_41618() {
        throw new UnsupportedOperationException("vanilla structure types are not stood in");
    }
}
