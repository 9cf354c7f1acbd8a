// Stand-in for Minecraft's FlightMoveControl (yarn: entity.ai.control.FlightMoveControl): moves a flyer in three dimensions.
package net.minecraft;

public class class_1331 extends class_1335 {
    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
    }

    @Override
    protected boolean flies() {
        return true;
    }
}
