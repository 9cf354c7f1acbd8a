/*
 * Adds a client-side sparkle to the block. On ticks whose level time is a multiple of 18, one
 * particle appears within 0.225 blocks horizontally of the block centre and 0.35 to 0.8 blocks up,
 * rising at 0.015 per tick. The block entity keeps no state of its own.
 */
package net.cyvotra.hyrule_terrors.block.entity;

import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class HestusGiftBlockEntity extends class_2586 {
    public HestusGiftBlockEntity(class_2338 pos, class_2680 state) {
        super(BlockRegistry.HESTUS_GIFT_BE.get(), pos, state);
    }

    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, HestusGiftBlockEntity be) {
        if (level.method_8510() % 18L == 0L) {
            var rng = level.field_9229;
            level.method_8406(class_2398.field_11207,
                    pos.method_10263() + 0.5 + (rng.method_43058() - 0.5) * 0.45,
                    pos.method_10264() + 0.35 + rng.method_43058() * 0.45,
                    pos.method_10260() + 0.5 + (rng.method_43058() - 0.5) * 0.45,
                    0,
                    0.015,
                    0);
        }
    }
}
