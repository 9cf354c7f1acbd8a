// Stand-in for Minecraft's WanderAroundFarGoal (yarn: entity.ai.goal.WanderAroundFarGoal).
package net.minecraft;

public class class_1394 extends class_1379 {
    public class_1394(class_1314 mob, double speed) {
        super(mob, speed);
    }
}
