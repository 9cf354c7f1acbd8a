/*
 * Declares an entity block with a boolean "grove" state property that defaults to false, a fixed
 * low outline, and a block entity ticker that exists only on the server. Nothing in this class
 * changes the property after the default is set; it is only registered and defaulted.
 */
package net.cyvotra.hyrule_terrors.block;

import net.cyvotra.hyrule_terrors.block.entity.KorokCampMarkerBlockEntity;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Block representation of a Korok Camp marker. Its block entity ticks on the
 * server only (see {@link KorokCampMarkerBlockEntity}).
 */
public class KorokCampMarkerBlock extends class_2237 {
    /**
     * Boolean state named "grove", registered in method_9515 and false in the default state.
     */
    public static final class_2746 GROVE = class_2746.method_11825("grove");

    /**
     * A 12x9x12 box in sixteenths, inset two pixels from each horizontal side.
     */
    private static final class_265 SHAPE = method_9541(2, 0, 2, 14, 9, 14);

    public KorokCampMarkerBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(field_10647.method_11664().method_11657(GROVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(GROVE);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new KorokCampMarkerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                                   class_2591<T> type) {
        // Client worlds get null and never tick. On the server a ticker comes back only when the
        // requested type matches the registered marker type.
        return level.field_9236 ? null : method_31618(type,
                BlockRegistry.KOROK_CAMP_MARKER_BE.get(),
                KorokCampMarkerBlockEntity::serverTick);
    }
}
