/*
 * Supplies the fountain's stepped outline, its block entity and a ticker for each side, and the
 * use handler. A main-hand use first checks the mod config flag. The held stack then picks the
 * path. A set armor piece goes to FairyUpgradeHelper on the server, while the client only reports
 * success. Any other item gets an action-bar hint, sent from the server.
 */
package net.cyvotra.hyrule_terrors.block;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.block.entity.GreatFairyFountainBlockEntity;
import net.cyvotra.hyrule_terrors.fairy.FairyUpgradeHelper;
import net.cyvotra.hyrule_terrors.item.armor.sets.ZeldaSetArmorItem;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Block representation of the Great Fairy Fountain.
 * Right-clicking it with a Zelda set armor piece tries to upgrade that piece;
 * otherwise a hint is shown above the hotbar.
 */
public class GreatFairyFountainBlock extends class_2237 {
    /**
     * Union of three stacked cuboids in sixteenths of a block, each centred: a 14x6x14 base from y
     * 0 to 6, a 10x8x10 pillar from 6 to 14 and a 6x2x6 cap from 14 to 16.
     */
    private static final class_265 SHAPE = class_259.method_17786(
            method_9541(1, 0, 1, 15, 6, 15),    // base pedestal
            method_9541(3, 6, 3, 13, 14, 13),   // pillar
            method_9541(5, 14, 5, 11, 16, 11)   // cap
    );

    public GreatFairyFountainBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Drawn from the block's model rather than by a block entity renderer.
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GreatFairyFountainBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                                    class_2591<T> type) {
        // method_31618 returns a ticker only when the requested type is the registered fountain
        // type; the side flag picks clientTick or serverTick.
        return method_31618(type, BlockRegistry.GREAT_FAIRY_FOUNTAIN_BE.get(),
                level.field_9236 ? GreatFairyFountainBlockEntity::clientTick
                        : GreatFairyFountainBlockEntity::serverTick);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                                  class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Off-hand calls pass, so one click runs the logic once and not once per hand.
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        // A null config counts as upgrades enabled; only a loaded config with the flag off blocks
        // the use.
        if (HyruleTerrorsMod.config != null && !HyruleTerrorsMod.config.greatFairyArmorUpgrades) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_5998(hand);
        if (stack.method_7909() instanceof ZeldaSetArmorItem) {
            // Both server casts must hold before the upgrade runs, so the upgrade logic only ever
            // sees a server world and server player.
            if (!level.field_9236 && level instanceof class_3218 serverLevel
                    && player instanceof class_3222 serverPlayer) {
                FairyUpgradeHelper.tryUpgradeArmor(serverLevel, pos, serverPlayer, stack);
            }
            // method_29236 gives success on the client, which plays the swing, and consume on the
            // server.
            return class_1269.method_29236(level.field_9236);
        }

        // The hint is sent only from the server, and the true flag shows it above the hotbar
        // instead of in chat.
        if (!level.field_9236) {
            player.method_7353(class_2561.method_43471("message.hyrule_terrors.great_fairy_hint")
                    .method_27692(class_124.field_1076), true);
        }
        return class_1269.method_29236(level.field_9236);
    }
}
