/*
 * Horizontal-facing decorative block whose only state is FACING. Placement sets FACING to the
 * reverse of the context's facing, so the front points back toward the placer.
 */
package net.cyvotra.hyrule_terrors.block;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

/**
 * Decorative head block that faces the player who places it.
 */
public class BokoblinHeadBlock extends class_2383 {

    public static final class_2753 FACING = class_2383.field_11177;

    public BokoblinHeadBlock(class_4970.class_2251 props) {
        super(props);
        // This fixed direction is used wherever a state is made without placement context.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING must be registered here, or setting it in the constructor and on placement fails.
        builder.method_11667(FACING);
    }
}
