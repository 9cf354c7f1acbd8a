// Stand-in for AzureLib's MoveAnalysis: tells whether an entity moved since the last update.
package mod.azure.azurelib.util;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class MoveAnalysis {
    private final class_1297 entity;
    private class_243 lastPos;
    private boolean movingHorizontally;

    public MoveAnalysis(class_1297 entity) {
        this.entity = entity;
        this.lastPos = entity.method_19538();
    }

    public void update() {
        class_243 pos = entity.method_19538();
        movingHorizontally = pos.method_1020(lastPos).method_37268() > 1.0E-6;
        lastPos = pos;
    }

    public boolean isMovingHorizontally() {
        return movingHorizontally;
    }
}
