// Stand-in for Minecraft's WanderingTraderEntity (yarn: entity.passive.WanderingTraderEntity): five common
// offers and one rare, from the trader pools; a click opens its trading screen.
package net.minecraft;

public class class_3989 extends class_3988 {
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_7237() {
        method_19170(method_8264(), class_3853.field_17724.get(1), 5);
        method_19170(method_8264(), class_3853.field_17724.get(2), 1);
    }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (method_8264().isEmpty()) {
            return super.method_5992(player, hand);
        }
        if (!method_37908().field_9236) {
            method_8259(player);
            method_17449(player, method_5476(), 1);
        }
        return class_1269.method_29236(method_37908().field_9236);
    }
}
