// Stand-in for Minecraft's Block (yarn: block.Block): only the members this mod calls or overrides.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this);
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return defaultState;
    }
}
