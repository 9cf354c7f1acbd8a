/*
 * Declares a horizontally facing entity block whose placement state points toward the placer and
 * whose block entity ticks only on the client. A main-hand use does its work on the server: the
 * maraca helper sound plus a vanilla sound, two particle bursts and an action-bar message. The
 * client only returns success. The item tooltip adds two translated lines.
 */
package net.cyvotra.hyrule_terrors.block;

import java.util.List;

import net.cyvotra.hyrule_terrors.block.entity.HestusGiftBlockEntity;
import net.cyvotra.hyrule_terrors.helper.KorokAudioHelper;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Hestu's Gift — a decorative block facing the player who placed it.
 * Right-clicking it plays a maraca shake with particles and shows a message.
 */
public class HestusGiftBlock extends class_2237 {
    /**
     * Reuses the vanilla horizontal facing property, so only the four horizontal directions are
     * valid values.
     */
    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * A 12x11x12 box in sixteenths, inset two pixels from each horizontal side.
     */
    private static final class_265 SHAPE = method_9541(2, 0, 2, 14, 11, 14);

    public HestusGiftBlock(class_4970.class_2251 properties) {
        super(properties);
        // North is the default until the placement state supplies a facing.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING must be registered here for the with(FACING, ...) calls in the constructor and
        // placement to be valid.
        builder.method_11667(FACING);
    }

    /**
     * The player's horizontal facing is reversed: a player looking north places the block facing
     * south, back toward them.
     */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Face the placing player
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Rendered as an animated entity block, so its look comes from the block entity renderer
        // rather than a static model.
        return class_2464.field_11456;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new HestusGiftBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                                   class_2591<T> type) {
        // Only clients get a ticker; the server receives null, so the block entity never ticks
        // there.
        if (level.field_9236) {
            return method_31618(type, BlockRegistry.HESTUS_GIFT_BE.get(),
                    HestusGiftBlockEntity::clientTick);
        }
        return null;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hitResult) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        // Sounds and particles are created on the server, which sends them to nearby clients; the
        // client branch does nothing but return.
        if (!level.field_9236 && level instanceof class_3218 sl) {
            // Shake the maracas — a merry little burst!
            KorokAudioHelper.playMaracaShake(sl,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5, 1.3f);
            // Null as the player argument means no player is left out of hearing this sound,
            // played in the block category at volume 0.9 and pitch 1.45.
            sl.method_8396(null, pos, class_3417.field_26980,
                    class_3419.field_15245, 0.9f, 1.45f);
            // Burst of particles
            sl.method_14199(class_2398.field_11207,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.55, pos.method_10260() + 0.5,
                    12, 0.35, 0.30, 0.35, 0.04);
            // After the first burst of 12 particles spread up to 0.35 sideways at 0.55 up, a
            // smaller burst of 3 starts higher, at 0.85, with a faster speed of 0.18.
            sl.method_14199(class_2398.field_11224,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.85, pos.method_10260() + 0.5,
                    3, 0.25, 0.20, 0.25, 0.18);
            // The true flag puts the message above the hotbar rather than in chat.
            player.method_7353(class_2561.method_43471("message.hyrule_terrors.hestus_gift_admire")
                    .method_27692(class_124.field_1065), true);
        }
        // Success on the client and consume on the server, for every main-hand use.
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 level,
                                 List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // Two lines are added in order: the first with one format code, the second with two codes
        // applied together.
        tooltipComponents.add(class_2561.method_43471("block.hyrule_terrors.hestus_gift.tooltip")
                .method_27692(class_124.field_1065));
        tooltipComponents.add(class_2561.method_43471("block.hyrule_terrors.hestus_gift.tooltip_1")
                .method_27695(class_124.field_1056, class_124.field_1080));
    }
}
