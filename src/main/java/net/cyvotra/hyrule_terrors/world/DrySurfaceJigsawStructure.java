/*
 * Jigsaw structure that places its pieces through the standard jigsaw structure and then rejects
 * any placement that is not on dry, fairly level land. The delegate, built from the same settings,
 * lays out the pieces. The layout's bounding box, widened by one block, is then sampled on a grid
 * of heightmap points. A point fails if the two heightmaps differ, if it is at or below sea level,
 * or if there is fluid at or just above it. The placement is also dropped when the spread of
 * surface heights exceeds a limit that grows with the structure's size.
 */
package net.cyvotra.hyrule_terrors.world;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.cyvotra.hyrule_terrors.registry.StructureTypeRegistry;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3785;
import net.minecraft.class_4966;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6626;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

public class DrySurfaceJigsawStructure extends class_3195 {

    /**
     * Field names and ranges follow the standard jigsaw structure config, so the same data can
     * drive either type. The only extra check is the limit of 7 on size.
     */
    public static final Codec<DrySurfaceJigsawStructure> CODEC = RecordCodecBuilder.<DrySurfaceJigsawStructure>mapCodec(instance ->
            instance.group(
                    method_42697(instance),
                    class_3785.field_24954.fieldOf("start_pool").forGetter(s -> s.startPool),
                    class_2960.field_25139.optionalFieldOf("start_jigsaw_name").forGetter(s -> s.startJigsawName),
                    Codec.intRange(0, 7).fieldOf("size").forGetter(s -> s.maxDepth),
                    class_6122.field_31540.fieldOf("start_height").forGetter(s -> s.startHeight),
                    Codec.BOOL.fieldOf("use_expansion_hack").forGetter(s -> s.useExpansionHack),
                    class_2902.class_2903.field_24772.optionalFieldOf("project_start_to_heightmap").forGetter(s -> s.projectStartToHeightmap),
                    Codec.intRange(1, 128).fieldOf("max_distance_from_center").forGetter(s -> s.maxDistanceFromCenter)
            ).apply(instance, DrySurfaceJigsawStructure::new)
    ).codec();

    /**
     * Widens the sampled area by one block on each side, so the ground just outside the pieces
     * also has to be dry and level.
     */
    private static final int MARGIN = 1;

    private final class_6880<class_3785> startPool;
    private final Optional<class_2960> startJigsawName;
    private final int maxDepth;
    private final class_6122 startHeight;
    private final boolean useExpansionHack;
    private final Optional<class_2902.class_2903> projectStartToHeightmap;
    private final int maxDistanceFromCenter;
    /**
     * Gets the same arguments as this class. The fields above feed the codec getters, and the
     * delegate does the actual piece placement.
     */
    private final class_5434 delegate;

    public DrySurfaceJigsawStructure(
            class_3195.class_7302 config,
            class_6880<class_3785> startPool,
            Optional<class_2960> startJigsawName,
            int maxDepth,
            class_6122 startHeight,
            boolean useExpansionHack,
            Optional<class_2902.class_2903> projectStartToHeightmap,
            int maxDistanceFromCenter
    ) {
        super(config);

        this.startPool = startPool;
        this.startJigsawName = startJigsawName;
        this.maxDepth = maxDepth;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
        this.delegate = new class_5434(
                config,
                startPool,
                startJigsawName,
                maxDepth,
                startHeight,
                useExpansionHack,
                projectStartToHeightmap,
                maxDistanceFromCenter
        );
    }

    @Override
    protected Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        // The delegate chooses the position and assembles the pieces. This method only vets the
        // result, so every rejection returns empty and no structure is placed.
        Optional<class_3195.class_7150> optionalStub = this.delegate.method_38676(context);
        if (optionalStub.isEmpty()) {
            return Optional.empty();
        }

        class_3195.class_7150 stub = optionalStub.get();
        class_6626 builder = stub.method_44019();
        // An empty piece layout has no bounding box to test, so it is rejected.
        if (builder.method_38720()) {
            return Optional.empty();
        }

        class_3341 box = builder.method_38721();
        class_2794 generator = context.comp_562();
        int seaLevel = generator.method_16398();

        int minX = box.method_35415() - MARGIN;
        int maxX = box.method_35418() + MARGIN;
        int minZ = box.method_35417() - MARGIN;
        int maxZ = box.method_35420() + MARGIN;

        // Sample points are spread evenly along each axis, always including both ends of the
        // widened box.
        int[] sampleX = sampleAxis(minX, maxX);
        int[] sampleZ = sampleAxis(minZ, maxZ);

        int maxSpan = Math.max(box.method_35414(), box.method_14663());
        // The height spread allowed depends on the larger of the box's two horizontal sizes. For a
        // 20 by 12 box, maxSpan is 20, so the spread may be up to 7 blocks. Spans under 10 allow
        // 3.
        int maxSlope = maxSpan >= 28 ? 11 : maxSpan >= 16 ? 7 : maxSpan >= 10 ? 4 : 3;

        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;

        for (int x : sampleX) {
            for (int z : sampleZ) {
                // The two heightmaps differ wherever something such as water sits above the solid
                // floor. Requiring them to match and to be above sea level rules out wet and
                // submerged ground.
                int surfaceY = generator.method_18028(x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
                int floorY = generator.method_18028(x, z, class_2902.class_2903.field_13195, context.comp_569(), context.comp_564());
                if (surfaceY != floorY || surfaceY <= seaLevel) {
                    return Optional.empty();
                }

                class_4966 col = generator.method_26261(x, z, context.comp_569(), context.comp_564());
                class_2680 ground = col.method_32892(surfaceY);
                class_2680 above = col.method_32892(surfaceY + 1);
                // Requires solid, fluid-free ground with no fluid in the block above. This catches
                // waterlogged blocks, which the heightmaps alone can miss.
                if (!ground.method_26227().method_15769() || !above.method_26227().method_15769() || ground.method_26215()) {
                    return Optional.empty();
                }

                if (surfaceY < minY) {
                    minY = surfaceY;
                }
                if (surfaceY > maxY) {
                    maxY = surfaceY;
                }
            }
        }

        // Compares the highest and lowest sampled surfaces. For example, heights from 64 to 72
        // (difference 8) fail a box whose limit is 7.
        if (maxY - minY > maxSlope) {
            return Optional.empty();
        }

        // Keep vanilla jigsaw piece generation and only enforce dry, level ground.
        return Optional.of(new class_3195.class_7150(stub.comp_571(), Either.right(builder)));
    }

    /**
     * Picks about one point every three blocks, and at least three points. For min 0 and max 10:
     * span 10, steps 4, points 0, 2, 5, 7, 10. A span of 0 is treated as 1, so a single column
     * gives min, min, min+1.
     */
    private static int[] sampleAxis(int min, int max) {
        int span = Math.max(1, max - min);
        int steps = Math.max(2, (span + 2) / 3);
        int[] out = new int[steps + 1];
        for (int i = 0; i <= steps; i++) {
            out[i] = min + (span * i) / steps;
        }
        return out;
    }

    @Override
    public class_7151<?> method_41618() {
        // Returns the registered type for this structure. It must match the entry whose codec
        // decodes this class.
        return StructureTypeRegistry.DRY_JIGSAW.get();
    }
}
