// Stand-in for Minecraft's BlockState (yarn: block.BlockState): a block in one of its states.
package net.minecraft;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 owner) {
        super(owner);
    }
}
