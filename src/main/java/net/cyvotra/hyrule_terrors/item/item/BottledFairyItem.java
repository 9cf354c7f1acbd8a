/*
 * Implements a bottled fairy item tied to one FairyVariant. Using it has three outcomes, checked
 * in order: when method_18276 is true it spawns a FairyEntity in front of the player; otherwise,
 * if health is below method_6063, it heals; otherwise it only shows a full-health message. The
 * static tryAutoRevive is a separate entry point that finds any BottledFairyItem in the offhand or
 * inventory, uses one up and restores the player. Healing and reviving share getReviveHealth,
 * which reads HyruleTerrorsMod.config, and spawnFairyBlessingBurst for sound and particles.
 */
package net.cyvotra.hyrule_terrors.item.item;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyVariant;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

/**
 * One fairy variant per instance. Sneak-use releases the fairy, plain use heals.
 * {@link #tryAutoRevive} offers an optional auto-revive.
 */
public class BottledFairyItem extends class_1792 {

    /**
     * Set once in the constructor and never null; it sets the spawned fairy's variant, the dust
     * particle colour and the chat message colour.
     */
    private final FairyVariant variant;

    public BottledFairyItem(FairyVariant variant, class_1792.class_1793 properties) {
        super(properties);
        // A null variant falls back to FairyVariant.PINK, so getVariant never returns null.
        this.variant = variant != null ? variant : FairyVariant.PINK;
    }

    public FairyVariant getVariant() {
        return variant;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Release branch: the spawn, sound, particles and message run only on a server class_3218,
        // and the client goes straight to the final return with the untouched stack.
        if (player.method_18276()) {
            if (!level.field_9236 && level instanceof class_3218 sl) {
                class_243 look = player.method_5720();
                // The spawn point is 1.35 times the look vector added to the method_33571
                // position; the same point becomes the fairy's home position and the centre of the
                // sound and particles.
                class_243 spawnPos = player.method_33571().method_1019(look.method_1021(1.35));

                FairyEntity fairy = EntityRegistry.FAIRY.get().method_5883(sl);
                // If method_5883 yields null, no fairy is added, but the sound, particles and
                // message still play and the bottle is still replaced.
                if (fairy != null) {
                    fairy.setVariant(variant);
                    fairy.method_5808(spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, player.method_36454(), 0.0F);
                    fairy.setHomePos(class_2338.method_49638(spawnPos));
                    fairy.method_5971();
                    sl.method_8649(fairy);
                }
                sl.method_43128(null, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
                        SoundRegistry.FAIRY_CATCH.get(), class_3419.field_15254, 0.9F, 1.18F);
                sl.method_14199(variant.dustParticle(1.0F),
                        spawnPos.field_1352, spawnPos.field_1351 + 0.2, spawnPos.field_1350, 16, 0.3, 0.3, 0.3, 0.04);
                sl.method_14199(class_2398.field_11207,
                        spawnPos.field_1352, spawnPos.field_1351 + 0.2, spawnPos.field_1350, 12, 0.3, 0.3, 0.3, 0.05);

                player.method_7353(
                        class_2561.method_43471("message.hyrule_terrors.fairy_released")
                                .method_27692(variant.chatColor()), true);

                // When field_7477 of method_31549 is false, the result carries a new
                // class_1802.field_8469 stack in place of the fairy stack; otherwise the original
                // stack is returned and kept.
                if (!player.method_31549().field_7477) {
                    return class_1271.method_29237(new class_1799(class_1802.field_8469), false);
                }
            }
            return class_1271.method_29237(stack, level.field_9236);
        }

        // Heal branch, only below maximum health: method_6025 adds getReviveHealth, e.g. 10 with
        // no config, plus a class_1294.field_5924 effect of 100 ticks at amplifier 0.
        if (player.method_6032() < player.method_6063()) {
            if (!level.field_9236 && level instanceof class_3218 sl) {
                player.method_6025(getReviveHealth());
                player.method_6092(new class_1293(class_1294.field_5924, 100, 0));
                spawnFairyBlessingBurst(sl, player, variant);

                player.method_7353(
                        class_2561.method_43471("message.hyrule_terrors.fairy_healed")
                                .method_27692(variant.chatColor()), true);

                if (!player.method_31549().field_7477) {
                    return class_1271.method_29237(new class_1799(class_1802.field_8469), false);
                }
            }
            return class_1271.method_29237(stack, level.field_9236);
        }

        // At full health nothing is consumed; the server only sends the message, and the result is
        // method_22430 with the same stack.
        if (!level.field_9236) {
            player.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.fairy_full_health")
                            .method_27692(variant.chatColor()), true);
        }
        return class_1271.method_22430(stack);
    }

    /**
     * Consumes one fairy bottle, refills to configurable heal amount, regen + short absorption, full-heal FX.
     *
     * @return true if a fairy was consumed and the player was revived
     */
    public static boolean tryAutoRevive(class_1657 player, class_1282 source) {
        // A damage source tagged class_8103.field_42242 never leads to a revive.
        if (source.method_48789(class_8103.field_42242)) return false;
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // A missing config leaves auto-revive on; only fairyAutoRevive set to false turns it off.
        if (cfg != null && !cfg.fairyAutoRevive) return false;

        if (!(player.method_37908() instanceof class_3218 sl)) return false;

        // Gets the first match, offhand before inventory slots, or the empty class_1799.field_8037
        // when there is none.
        class_1799 fairyStack = findFairyInInventory(player);
        if (fairyStack.method_7960()) return false;

        FairyVariant variant = fairyStack.method_7909() instanceof BottledFairyItem bfi
                ? bfi.getVariant()
                : FairyVariant.PINK;

        // One fairy is removed before the empty bottle is handed out; if method_7270 returns
        // false, the bottle goes through method_7328 instead.
        fairyStack.method_7934(1);

        class_1799 emptyBottle = new class_1799(class_1802.field_8469);
        if (!player.method_7270(emptyBottle)) {
            player.method_7328(emptyBottle, false);
        }

        // Health is capped by method_6063: with a maximum of 20 and fairyReviveHalfHearts of 30
        // the player gets 20, and with no config 10.
        player.method_6033(Math.min(player.method_6063(), getReviveHealth()));
        player.method_6012();
        player.method_5646();
        player.field_6017 = 0.0F;
        player.field_6008 = 40;
        // Three effects follow: class_1294.field_5924 at amplifier 1 for 100 ticks, then
        // field_5898 for 160 ticks and field_5918 for 120 ticks, both at amplifier 0.
        player.method_6092(new class_1293(class_1294.field_5924, 100, 1));
        player.method_6092(new class_1293(class_1294.field_5898, 160, 0));
        player.method_6092(new class_1293(class_1294.field_5918, 120, 0));
        spawnFairyBlessingBurst(sl, player, variant);

        player.method_7353(
                class_2561.method_43471("message.hyrule_terrors.fairy_revived")
                        .method_27695(variant.chatColor(), class_124.field_1067),
                true);
        // True is returned only after every step above has run; each earlier false return leaves
        // the player and inventory untouched.
        return true;
    }

    private static float getReviveHealth() {
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // The result is at least 2.0: a configured 1 becomes 2.0, 14 stays 14.0, and a null config
        // gives 10.0.
        return cfg != null ? Math.max(2.0F, cfg.fairyReviveHalfHearts) : 10.0F;
    }

    private static class_1799 findFairyInInventory(class_1657 player) {
        if (player.method_6079().method_7909() instanceof BottledFairyItem) {
            return player.method_6079();
        }
        class_1661 inv = player.method_31548();
        // Slots are scanned from index 0 up to method_5439, so the lowest-index bottle of any
        // variant is chosen.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7909() instanceof BottledFairyItem) return s;
        }
        return class_1799.field_8037;
    }

    /**
     * Plays one sound and three particle bursts centred 1.0 above the player's position; the heal
     * and the revive both use it, and only the first burst takes the variant's colour.
     */
    private static void spawnFairyBlessingBurst(class_3218 sl, class_1657 player, FairyVariant variant) {
        double cx = player.method_23317();
        double cy = player.method_23318() + 1.0;
        double cz = player.method_23321();
        sl.method_43128(null, cx, cy, cz,
                SoundRegistry.FAIRY_REVIVE.get(),
                class_3419.field_15248, 1.15F, 1.0F);
        sl.method_14199(variant.dustParticle(1.35F), cx, cy, cz, 36, 0.75, 0.9, 0.75, 0.05);
        sl.method_14199(class_2398.field_11207, cx, cy, cz, 28, 0.7, 0.9, 0.7, 0.08);
        sl.method_14199(class_2398.field_11201, cx, cy + 0.3, cz, 14, 0.65, 0.6, 0.65, 0.04);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 level,
                                List<class_2561> tooltip, class_1836 flag) {
        // The tooltip always shows three lines, and only the first is coloured by the variant.
        tooltip.add(class_2561.method_43471("item.hyrule_terrors.bottled_fairy.tooltip")
                .method_27695(variant.chatColor(), class_124.field_1056));
        tooltip.add(class_2561.method_43471("item.hyrule_terrors.bottled_fairy.tooltip1")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.hyrule_terrors.bottled_fairy.tooltip2")
                .method_27692(class_124.field_1075));
    }
}
