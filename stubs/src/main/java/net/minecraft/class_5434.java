// Stand-in for Minecraft's JigsawStructure (yarn: world.gen.structure.JigsawStructure). Laying out
// jigsaw pieces is world generation, which the stand-in host does not do: it places no start.
package net.minecraft;

import java.util.Optional;

public class class_5434 extends class_3195 {
    public class_5434(class_3195.class_7302 config, class_6880<class_3785> startPool, Optional<class_2960> startJigsawName,
                      int size, class_6122 startHeight, boolean useExpansionHack,
                      Optional<class_2902.class_2903> projectStartToHeightmap, int maxDistanceFromCenter) {
        super(config);
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        return Optional.empty();
    }

    @Override
    public class_7151<?> method_41618() {
        throw new UnsupportedOperationException("vanilla structure types are not stood in");
    }
}
