// Stand-in for AzureLib's MoveAnalysis: tells whether an entity moved since its previous position, where its tick began.
package mod.azure.azurelib.util;

import net.minecraft.class_1297;
import net.minecraft.class_243;

public class MoveAnalysis {
    private final class_1297 entity;
    private boolean movingHorizontally;

    public MoveAnalysis(class_1297 entity) {
        this.entity = entity;
    }

    /** Whether the entity moved sideways from where it was as its tick began. */
    public void update() {
        class_243 previous = new class_243(entity.field_6014, entity.field_6036, entity.field_5969);
        movingHorizontally = entity.method_19538().method_1020(previous).method_37268() > 1.0E-6;
    }

    public boolean isMovingHorizontally() {
        return movingHorizontally;
    }
}
