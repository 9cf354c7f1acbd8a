package net.cyvotra.hyrule_terrors.block.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.block.CookingPotBlock;
import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonManager;
import net.cyvotra.hyrule_terrors.cooking.BotwCookingRecipes;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1542;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class CookingPotBlockEntity extends class_2586 {
    public static final int MAX_INGREDIENTS = 5;
    /**
     * Ticks from start to finish, counted while the block is lit; the renderer also divides by
     * this value to get progress.
     */
    public static final int COOK_DURATION_TICKS = 64;
    /**
     * Ticks the pot waits idle, with at least one ingredient, before cooking on its own.
     */
    public static final int AUTO_START_DELAY_TICKS = 60;

    private static final class_2960 WILDERNESS_CHEF_ADVANCEMENT =
            HyruleTerrorsMod.modResource("wilderness_chef");

    /**
     * A fixed five-slot list in which an empty stack marks a free slot.
     */
    private final class_2371<class_1799> ingredients = class_2371.method_10213(MAX_INGREDIENTS, class_1799.field_8037);
    /**
     * 0 means idle; 1 or more counts the ticks of a cook in progress.
     */
    private int cookingTicks = 0;
    /**
     * Counts down to an automatic start; 0 means no start is pending.
     */
    private int idleAutoStartTimer = 0;
    @Nullable
    private UUID lastCookId;

    public CookingPotBlockEntity(class_2338 pos, class_2680 state) {
        super(BlockRegistry.COOKING_POT_BE.get(), pos, state);
    }

    /**
     * Returns the live list itself, which the renderer reads each frame.
     */
    public class_2371<class_1799> getIngredients() {
        return ingredients;
    }

    public int getIngredientCount() {
        int count = 0;
        for (class_1799 stack : ingredients) {
            if (!stack.method_7960()) {
                count++;
            }
        }
        return count;
    }

    public boolean isCooking() {
        return cookingTicks > 0;
    }

    public int getCookingTicks() {
        return cookingTicks;
    }

    /**
     * Stores the given stack as-is in the first free slot and restarts the full auto-start delay.
     * It returns false while cooking or when no slot is free.
     */
    public boolean addIngredient(class_1799 singleCopy, @Nullable class_1657 player) {
        if (isCooking()) {
            return false;
        }
        for (int i = 0; i < MAX_INGREDIENTS; i++) {
            if (ingredients.get(i).method_7960()) {
                ingredients.set(i, singleCopy);
                if (player != null) {
                    lastCookId = player.method_5667();
                }
                idleAutoStartTimer = AUTO_START_DELAY_TICKS;
                syncToClients();
                // The fifth item starts cooking at once, crediting the same player.
                if (getIngredientCount() >= MAX_INGREDIENTS) {
                    startCooking(player);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Removes items last-in, first-out by scanning from slot 4 downward; returns an empty stack
     * while cooking or when nothing is held.
     */
    public class_1799 popLastIngredient() {
        if (isCooking()) {
            return class_1799.field_8037;
        }
        for (int i = MAX_INGREDIENTS - 1; i >= 0; i--) {
            class_1799 stack = ingredients.get(i);
            if (!stack.method_7960()) {
                ingredients.set(i, class_1799.field_8037);
                // The timer restarts if items remain and is cleared otherwise, so an empty pot
                // never counts down.
                idleAutoStartTimer = getIngredientCount() > 0 ? AUTO_START_DELAY_TICKS : 0;
                syncToClients();
                return stack;
            }
        }
        return class_1799.field_8037;
    }

    /**
     * Refuses while already cooking, when empty, or without a level. Otherwise it sets
     * cookingTicks to 1, because 0 is the idle marker, and clears any pending auto-start.
     */
    public boolean startCooking(@Nullable class_1657 player) {
        if (isCooking() || getIngredientCount() <= 0 || field_11863 == null) {
            return false;
        }
        if (player != null) {
            lastCookId = player.method_5667();
        }
        cookingTicks = 1;
        idleAutoStartTimer = 0;
        syncToClients();
        // The jingle plays only on the server side, with no player excluded, so nearby players
        // hear it once.
        if (!field_11863.field_9236) {
            field_11863.method_8396(null, field_11867, SoundRegistry.COOKING_JINGLE.get(), class_3419.field_15245, 1.0F, 1.0F);
        }
        return true;
    }

    /**
     * Server-side only: spawns each held stack at the block centre, 0.6 blocks up, and empties its
     * slot, without calling syncToClients.
     */
    public void dropContents() {
        if (field_11863 == null || field_11863.field_9236) {
            return;
        }
        for (int i = 0; i < MAX_INGREDIENTS; i++) {
            class_1799 stack = ingredients.get(i);
            if (!stack.method_7960()) {
                class_1264.method_5449(
                        field_11863,
                        field_11867.method_10263() + 0.5,
                        field_11867.method_10264() + 0.6,
                        field_11867.method_10260() + 0.5,
                        stack);
                ingredients.set(i, class_1799.field_8037);
            }
        }
    }

    /**
     * Spawns lit and cooking particles and advances the client's own copy of cookingTicks, so the
     * renderer's progress keeps moving between server syncs. It never finishes a cook; that stays
     * with the server.
     */
    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, CookingPotBlockEntity be) {
        boolean lit = state.method_28498(CookingPotBlock.LIT) && state.method_11654(CookingPotBlock.LIT);
        class_5819 rng = level.field_9229;
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264();
        double cz = pos.method_10260() + 0.5;

        if (lit) {
            // While lit, each tick has a 1-in-5 chance of one particle near the base and a 1-in-14
            // chance of one higher up.
            if (rng.method_43048(5) == 0) {
                level.method_8406(class_2398.field_11240,
                        cx + (rng.method_43058() - 0.5) * 0.28,
                        cy + 0.22,
                        cz + (rng.method_43058() - 0.5) * 0.28,
                        0.0,
                        0.015,
                        0.0);
            }
            if (rng.method_43048(14) == 0) {
                level.method_8406(class_2398.field_11251,
                        cx + (rng.method_43058() - 0.5) * 0.32,
                        cy + 0.85,
                        cz + (rng.method_43058() - 0.5) * 0.32,
                        0.0,
                        0.025,
                        0.0);
            }
        }

        if (be.cookingTicks > 0) {
            // Capped at COOK_DURATION_TICKS so client-side progress stops at 1 until the server's
            // finishing sync sets the ticks back to 0.
            be.cookingTicks = Math.min(COOK_DURATION_TICKS, be.cookingTicks + 1);
            // Particle cadence during a cook: every 2nd, 6th and 8th tick.
            if (be.cookingTicks % 2 == 0) {
                level.method_8406(class_2398.field_17430,
                        cx + (rng.method_43058() - 0.5) * 0.35,
                        cy + 0.92,
                        cz + (rng.method_43058() - 0.5) * 0.35,
                        (rng.method_43058() - 0.5) * 0.01,
                        0.045,
                        (rng.method_43058() - 0.5) * 0.01);
            }
            if (be.cookingTicks % 6 == 0) {
                level.method_8406(class_2398.field_11239,
                        cx + (rng.method_43058() - 0.5) * 0.25,
                        cy + 0.25,
                        cz + (rng.method_43058() - 0.5) * 0.25,
                        0.0,
                        0.04,
                        0.0);
            }
            // The x argument takes a random value from 0 to 11/24 in steps of 1/24.
            if (be.cookingTicks % 8 == 0) {
                level.method_8406(class_2398.field_11224,
                        cx + (rng.method_43058() - 0.5) * 0.45,
                        cy + 1.05,
                        cz + (rng.method_43058() - 0.5) * 0.45,
                        rng.method_43048(12) / 24.0,
                        0.0,
                        0.0);
            }
        }
    }

    /**
     * The order of the checks matters: an unlit pot cancels any cook, a running cook only
     * advances, and only an idle lit pot counts down to an automatic start.
     */
    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, CookingPotBlockEntity be) {
        boolean lit = state.method_28498(CookingPotBlock.LIT) && state.method_11654(CookingPotBlock.LIT);
        // Cancelling resets only the ticks; the ingredients stay in the pot.
        if (!lit) {
            if (be.cookingTicks > 0) {
                be.cookingTicks = 0;
                be.syncToClients();
            }
            return;
        }

        if (be.cookingTicks > 0) {
            be.cookingTicks++;
            // Starting at 1 and adding one per lit tick, the count reaches 64 after 63 ticks, and
            // finishCooking runs on that same tick.
            if (be.cookingTicks >= COOK_DURATION_TICKS) {
                be.finishCooking((class_3218) level);
            }
            return;
        }

        // The countdown runs only while lit, idle and holding items, so it pauses while the fire
        // is out.
        if (be.idleAutoStartTimer > 0 && be.getIngredientCount() > 0) {
            be.idleAutoStartTimer--;
            if (be.idleAutoStartTimer == 0) {
                // No player is passed, so lastCookId keeps the last player who added an item.
                be.startCooking(null);
            }
        }
    }

    /**
     * Copies and clears every filled slot, then syncs, before resolving the recipe, so the pot is
     * empty by the time the result appears.
     */
    private void finishCooking(class_3218 level) {
        List<class_1799> batch = new ArrayList<>();
        for (int i = 0; i < MAX_INGREDIENTS; i++) {
            class_1799 stack = ingredients.get(i);
            if (!stack.method_7960()) {
                batch.add(stack.method_7972());
                ingredients.set(i, class_1799.field_8037);
            }
        }
        cookingTicks = 0;
        idleAutoStartTimer = 0;
        syncToClients();

        // The blood moon bonus applies when a blood moon is active and either no config is loaded
        // or the config enables it.
        boolean bloodMoon = BloodMoonManager.isBloodMoonActive(level)
                && (HyruleTerrorsMod.config == null
                || HyruleTerrorsMod.config.cookingBloodMoonCritical);
        BotwCookingRecipes.CookResult res =
                BotwCookingRecipes.resolve(batch, bloodMoon, level.field_9229);

        double cx = field_11867.method_10263() + 0.5;
        double cy = field_11867.method_10264() + 0.95;
        double cz = field_11867.method_10260() + 0.5;
        class_1542 popped = new class_1542(level, cx, cy, cz, res.output());
        // Launches the result upward at 0.28 with a random horizontal push of up to ±0.04 on each
        // axis.
        popped.method_18800((level.field_9229.method_43058() - 0.5) * 0.08, 0.28, (level.field_9229.method_43058() - 0.5) * 0.08);
        popped.method_6982(8);
        level.method_8649(popped);

        if (res.dubious()) {
            level.method_8396(null, field_11867, SoundRegistry.COOKING_DUBIOUS.get(), class_3419.field_15245, 1.0F, 1.0F);
            level.method_14199(class_2398.field_11237, cx, cy, cz, 14, 0.25, 0.2, 0.25, 0.03);
            level.method_14199(class_2398.field_11249, cx, cy, cz, 12, 0.3, 0.25, 0.3, 0.04);
        } else {
            // A critical result raises the pitch to 1.12 and roughly doubles the particle counts,
            // from 5 to 10 and from 10 to 18.
            level.method_8396(null, field_11867, SoundRegistry.COOKING_SUCCESS.get(), class_3419.field_15245, 1.0F, res.critical() ? 1.12f : 1.0f);
            level.method_14199(class_2398.field_11201, cx, cy + 0.15, cz, res.critical() ? 10 : 5, 0.35, 0.25, 0.35, 0.04);
            level.method_14199(class_2398.field_11207, cx, cy + 0.1, cz, res.critical() ? 18 : 10, 0.35, 0.3, 0.35, 0.06);
        }

        // Feedback is given only when the stored id matches a server player currently in this
        // level.
        if (lastCookId != null && level.method_18470(lastCookId) instanceof class_3222 sp) {
            if (res.dubious()) {
                sp.method_7353(class_2561.method_43471("message.hyrule_terrors.cooking_dubious")
                        .method_27692(class_124.field_1064), true);
            } else if (res.critical() && bloodMoon) {
                sp.method_7353(class_2561.method_43469("message.hyrule_terrors.cooking_blood_moon_crit", res.output().method_7964())
                        .method_27695(class_124.field_1061, class_124.field_1067), true);
            } else if (res.critical()) {
                sp.method_7353(class_2561.method_43469("message.hyrule_terrors.cooking_critical", res.output().method_7964())
                        .method_27695(class_124.field_1065, class_124.field_1067), true);
            } else {
                sp.method_7353(class_2561.method_43469("message.hyrule_terrors.cooking_done", res.output().method_7964())
                        .method_27692(class_124.field_1060), true);
            }
            // Any non-dubious cook awards every criterion of the advancement the player still
            // lacks; nothing happens if that advancement isn't loaded.
            if (!res.dubious()) {
                class_161 adv = level.method_8503().method_3851().method_12896(WILDERNESS_CHEF_ADVANCEMENT);
                if (adv != null) {
                    for (String criterion : sp.method_14236().method_12882(adv).method_731()) {
                        sp.method_14236().method_12878(adv, criterion);
                    }
                }
            }
        }
    }

    /**
     * Marks the entity as changed and, on the server, sends a block update with identical old and
     * new states, so clients receive the data packet built by method_38235. On the client it only
     * marks the entity as changed.
     */
    public void syncToClients() {
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) {
            class_2680 st = method_11010();
            field_11863.method_8413(field_11867, st, st, 3);
        }
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        // The true flag writes the item list even when every slot is empty.
        class_1262.method_5427(tag, ingredients, true);
        tag.method_10569("CookingTicks", cookingTicks);
        tag.method_10569("AutoStartTimer", idleAutoStartTimer);
        if (lastCookId != null) {
            // The UUID is written only when set; on load its absence makes the field null.
            tag.method_25927("LastCook", lastCookId);
        }
    }

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // Clearing first makes any slot missing from the tag load as empty instead of keeping its
        // old item.
        ingredients.clear();
        class_1262.method_5429(tag, ingredients);
        cookingTicks = tag.method_10550("CookingTicks");
        idleAutoStartTimer = tag.method_10550("AutoStartTimer");
        lastCookId = tag.method_25928("LastCook") ? tag.method_25926("LastCook") : null;
    }

    @Override
    public class_2487 method_16887() {
        // Sends the full saved data, so a client loading the chunk gets the ingredients and cook
        // state at once.
        return method_38244();
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // This packet carries the entity's data to clients whenever syncToClients triggers a block
        // update.
        return class_2622.method_38585(this);
    }
}
