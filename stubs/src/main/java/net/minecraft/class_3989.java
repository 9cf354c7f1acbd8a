// Stand-in for Minecraft's WanderingTraderEntity (yarn: entity.passive.WanderingTraderEntity).
package net.minecraft;

public class class_3989 extends class_3988 {
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }
}
