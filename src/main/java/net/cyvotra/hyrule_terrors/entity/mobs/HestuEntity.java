/*
 * Runs a peaceful trader that sells goods for Korok seeds, upgrades Korok satchels and plays dance
 * and wave animations. Server code in method_5958 counts down dance and wave timers, greets nearby
 * seed holders and walks back toward a saved home position. Each state change goes through
 * setHestuState, which writes DATA_STATE and bumps DATA_ACTION_SEQ; the client tick reads both and
 * calls the animation dispatcher only when one of them changes. Interacting with a satchel leads
 * to handleSatchelUpgrade, and any other interaction opens the shop. Completed trades start a
 * dance, and most damage is turned into a sound instead.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import mod.azure.azurelib.util.MoveAnalysis;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.helper.HestuAnimationDispatcher;
import net.cyvotra.hyrule_terrors.helper.KorokAudioHelper;
import net.cyvotra.hyrule_terrors.item.item.KorokSatchelItem;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1915;
import net.minecraft.class_1916;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

public class HestuEntity extends class_1314 implements class_1915 {

    /**
     * State values stored in DATA_STATE; updateClientAnimation plays dance for 1, wave for 2, and
     * idle or walk for 0 or any other value.
     */
    public static final int STATE_IDLE = 0;

    public static final int STATE_DANCE = 1;

    public static final int STATE_WAVE = 2;

    private static final class_2960 SHAKA_LAKA_ADV = HyruleTerrorsMod.modResource("shaka_laka");

    private static final class_2960 HESTUS_GIFT_ADV = HyruleTerrorsMod.modResource("hestus_gift");

    private static final class_2940<Integer> DATA_STATE = class_2945.method_12791(HestuEntity.class,
            class_2943.field_13327);

    /**
     * Counter raised on every setHestuState call, so two waves in a row still differ on the client
     * even though DATA_STATE stays 2.
     */
    private static final class_2940<Integer> DATA_ACTION_SEQ = class_2945.method_12791(HestuEntity.class,
            class_2943.field_13327);

    public final HestuAnimationDispatcher animationDispatcher;

    private final MoveAnalysis moveAnalysis;

    @Nullable

    private class_1657 tradingPlayer;

    @Nullable

    private class_1916 offers;

    @Nullable

    private class_2338 homePos;

    /**
     * Remaining dance ticks, counted down on the server; while above zero, triggerWave does
     * nothing and navigation is stopped each tick.
     */
    private int danceTicks;

    /**
     * Ticks since the current dance began, passed to the dance audio helper; triggerDance resets
     * it to 0.
     */
    private int danceElapsed;

    private int waveTicks;

    /**
     * Ticks left before Hestu may greet a seed holder; it starts at 40, is set to 300 after each
     * greeting and only counts down while he is neither dancing nor waving.
     */
    private int waveCooldown = 40;

    /**
     * Client-side memory of what was last sent to the dispatcher; -1 never matches a state or the
     * sequence, which starts at 0, so the first client tick always dispatches.
     */
    private int lastAnimState = -1;

    private int lastActionSeq = -1;

    private boolean lastMoving = false;

    public HestuEntity(class_1299<? extends class_1314> type, class_1937 level) {
        super(type, level);
        this.field_6194 = 0;
        this.animationDispatcher = new HestuAnimationDispatcher(this);
        this.moveAnalysis = new MoveAnalysis(this);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 60.0)
                .method_26868(class_5134.field_23719, 0.21).method_26868(class_5134.field_23718, 0.85);
    }

    /**
     * The five listed spawn reasons skip every check and pass. Any other reason passes only about
     * 1 time in 12, then needs method_22335(pos, 0) above 8 and a block below that passes all
     * three checks and is not in the class_3481 tag.
     */
    public static boolean checkHestuSpawnRules(class_1299<HestuEntity> type, class_1936 level, class_3730 reason,
                                               class_2338 pos, class_5819 random) {
        if (reason != class_3730.field_16469 && reason != class_3730.field_16462 && reason != class_3730.field_16467
                && reason != class_3730.field_16474 && reason != class_3730.field_16465) {
            if (random.method_43048(12) != 0)
                return false;
            class_2680 below = level.method_8320(pos.method_10074());
            if (level.method_22335(pos, 0) <= 8 || !below.method_51367() || !below.method_26227().method_15769()
                    || below.method_26164(class_3481.field_15503))
                return false;
            // Only one Hestu within 128 blocks
            if (level instanceof class_3218 sl)
                return sl.method_18467(HestuEntity.class, new class_238(pos).method_1014(128.0)).isEmpty();
            return true;
        }
        return true;
    }

    public void setHomePos(class_2338 pos) {
        this.homePos = pos.method_10062();
    }

    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(DATA_STATE, STATE_IDLE);
        this.field_6011.method_12784(DATA_ACTION_SEQ, 0);
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Movement entry at speed 0.72 whose check also requires that no player is trading and the
        // state is idle, so Hestu stays put while the shop is open or while he dances or waves.
        this.field_6201.method_6277(1, new class_1394(this, 0.72) {
            @Override
            public boolean method_6264() {
                return HestuEntity.this.tradingPlayer == null && HestuEntity.this.getHestuState() == STATE_IDLE
                        && super.method_6264();
            }
        });
        this.field_6201.method_6277(2, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    public int getHestuState() {
        return this.field_6011.method_12789(DATA_STATE);
    }

    public void setHestuState(int state) {
        this.field_6011.method_12778(DATA_STATE, state);
        // Bump the sequence so clients replay the animation even when the state is unchanged
        this.field_6011.method_12778(DATA_ACTION_SEQ,
                this.field_6011.method_12789(DATA_ACTION_SEQ) + 1);
    }

    /**
     * Keeps the longer of the remaining and requested durations: with 50 ticks left, a request for
     * 32 leaves 50. danceElapsed still restarts at 0, and any wave is cancelled.
     */
    public void triggerDance(int durationTicks) {
        this.danceTicks = Math.max(this.danceTicks, durationTicks);
        this.danceElapsed = 0;
        this.waveTicks = 0;
        setHestuState(STATE_DANCE);
    }

    /**
     * Refused while dancing, so a dance is never cut short by a wave. A wave lasts 28 server
     * ticks, and its sound and particles are made only in a server level.
     */
    public void triggerWave() {
        if (this.danceTicks > 0)
            return;
        this.waveTicks = 28;
        setHestuState(STATE_WAVE);
        if (method_37908() instanceof class_3218 sl) {
            KorokAudioHelper.playMaracaShake(sl, method_23317(), method_23318() + 1.6, method_23321(), 1.15F);
            sl.method_14199(class_2398.field_11224, method_23317(), method_23318() + 2.4, method_23321(), 3, 0.5, 0.3,
                    0.5, 0.15);
        }
    }

    /**
     * Records the spawn block as home after the parent setup, so homing works from the first tick;
     * two spawn reasons also get method_5971.
     */
    @Nullable
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason,
                                 @Nullable class_1315 spawnData, @Nullable class_2487 tag) {
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, tag);
        this.homePos = method_24515().method_10062();
        if (reason == class_3730.field_16474 || reason == class_3730.field_16465) {
            method_5971();
        }
        return data;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.moveAnalysis.update();
        // moveAnalysis is updated on both sides, but only the client (field_9236 true) picks
        // animations.
        if (method_37908().field_9236)
            updateClientAnimation();
    }

    /**
     * In the idle state, walk or idle depends on horizontal movement while method_24828 holds.
     * Dispatch happens only when state, sequence or that moving flag changes, so a looping
     * animation is not restarted every tick. Dance and wave ignore movement and reset lastMoving.
     */
    private void updateClientAnimation() {
        int state = getHestuState();
        int seq = this.field_6011.method_12789(DATA_ACTION_SEQ);
        if (state == STATE_IDLE) {
            boolean moving = this.moveAnalysis.isMovingHorizontally() && method_24828();
            if (state != this.lastAnimState || seq != this.lastActionSeq || moving != this.lastMoving) {
                if (moving) {
                    this.animationDispatcher.walk();
                } else
                    this.animationDispatcher.idle();
                this.lastAnimState = state;
                this.lastActionSeq = seq;
                this.lastMoving = moving;
            }
            return;
        }
        if (state != this.lastAnimState || seq != this.lastActionSeq) {
            switch (state) {
                case STATE_DANCE:
                    this.animationDispatcher.dance();
                    break;
                case STATE_WAVE:
                    this.animationDispatcher.wave();
                    break;
                default:
                    this.animationDispatcher.idle();
                    break;
            }
            this.lastAnimState = state;
            this.lastActionSeq = seq;
            this.lastMoving = false;
        }
    }

    /**
     * Order matters: a stale trading player is cleared first; then an active dance, or else an
     * active wave, stops navigation and returns early, so greeting and homing wait until both
     * timers reach 0 and the state falls back to idle.
     */
    @Override
    protected void method_5958() {
        super.method_5958();
        if (!(method_37908() instanceof class_3218 sl))
            return;
        // Drops the trading player once it is no longer alive or method_5858 reports more than 64.
        if (this.tradingPlayer != null && (!this.tradingPlayer.method_5805() || method_5858(this.tradingPlayer) > 64.0))
            method_8259(null);
        if (this.danceTicks > 0) {
            method_5942().method_6340();
            KorokAudioHelper.tickHestuDanceAudio(sl, method_23317(), method_23318(), method_23321(), danceElapsed);
            this.danceElapsed++;
            this.danceTicks--;
            if (this.danceTicks == 0)
                setHestuState(STATE_IDLE);
            return;
        }
        if (this.waveTicks > 0) {
            method_5942().method_6340();
            this.waveTicks--;
            if (this.waveTicks == 0)
                setHestuState(STATE_IDLE);
            return;
        }
        if (this.waveCooldown > 0) {
            this.waveCooldown--;
        } else if (this.tradingPlayer == null && this.field_6012 % 20 == 0) {
            class_1657 near = sl.method_18460(this, 9.0);
            if (near != null && !near.method_7325() && hasKorokSeeds(near)) {
                method_5988().method_6226(near, 30.0F, 30.0F);
                triggerWave();
                this.waveCooldown = 300;
            }
        }
        // Every 80 ticks, if method_10262 to home is above 196, paths to the centre of the home
        // block (+0.5 on X and Z) at speed 0.85.
        if (this.homePos != null && this.field_6012 % 80 == 0
                && method_24515().method_10262(this.homePos) > 196.0) {
            method_5942().method_6337(this.homePos.method_10263() + 0.5, this.homePos.method_10264(),
                    this.homePos.method_10260() + 0.5, 0.85);
        }
    }

    /**
     * Only hand field_5808 on a living Hestu is handled. A satchel goes to the upgrade path on the
     * server; otherwise a player is refused while someone else trades, and the shop opens with a
     * wave.
     */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (hand != class_1268.field_5808 || !method_5805())
            return class_1269.field_5811;
        class_1799 held = player.method_5998(hand);
        if (held.method_7909() instanceof KorokSatchelItem) {
            if (!method_37908().field_9236)
                handleSatchelUpgrade(player, held);
            return class_1269.method_29236(method_37908().field_9236);
        }
        if (!method_37908().field_9236) {
            if (this.tradingPlayer != null && this.tradingPlayer != player)
                return class_1269.field_21466;
            method_8259(player);
            method_17449(player, class_2561.method_43471("entity.hyrule_terrors.hestu.shop"), 1);
            triggerWave();
        }
        return class_1269.method_29236(method_37908().field_9236);
    }

    /**
     * At the top tier only a short dance and message follow. Otherwise, for example with cost 10
     * and 7 seeds owned, Hestu waves and the message shows 10, the next tier's slot count and 7.
     * Players with method_31549().field_7477 neither need nor spend seeds. On success the tier
     * rises by one, a 64-tick dance starts and server players get the advancement.
     */
    private void handleSatchelUpgrade(class_1657 player, class_1799 satchel) {
        int currentTier = KorokSatchelItem.getTier(satchel);
        if (currentTier >= KorokSatchelItem.MAX_TIER) {
            triggerDance(32);
            player.method_7353(class_2561
                    .method_43469("message.hyrule_terrors.hestu_satchel_max", new Object[] { KorokSatchelItem.getSlotCount(currentTier) })
                    .method_27692(class_124.field_1065), true);
            return;
        }
        int cost = KorokSatchelItem.getUpgradeSeedCost(currentTier);
        int owned = countItem(player, ItemRegistry.KOROK_SEED.get());
        if (owned < cost && !player.method_31549().field_7477) {
            triggerWave();
            player.method_7353(class_2561.method_43469("message.hyrule_terrors.hestu_need_seeds", new Object[] { cost,
                    KorokSatchelItem.getSlotCount(currentTier + 1), owned }).method_27692(class_124.field_1054), true);
            return;
        }
        if (!player.method_31549().field_7477)
            consumeItem(player, ItemRegistry.KOROK_SEED.get(), cost);
        int newTier = currentTier + 1;
        KorokSatchelItem.setTier(satchel, newTier);
        triggerDance(64);
        player.method_7353(class_2561.method_43469("message.hyrule_terrors.hestu_upgraded",
                new Object[] { KorokSatchelItem.getSlotCount(newTier) }).method_27692(class_124.field_1060), true);
        if (method_37908() instanceof class_3218 sl && player instanceof class_3222 sp)
            grantAdvancement(sl, sp, SHAKA_LAKA_ADV);
    }

    private static boolean hasKorokSeeds(class_1657 player) {
        return countItem(player, ItemRegistry.KOROK_SEED.get()) > 0;
    }

    /**
     * Sums matching stacks across every inventory slot: stacks of 5 and 3 give 8.
     */
    private static int countItem(class_1657 player, class_1792 item) {
        int total = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item))
                total += stack.method_7947();
        }
        return total;
    }

    /**
     * Takes from slots in index order until the count is met. Needing 10 with stacks of 4 and 64
     * takes 4, then 6. If fewer are present it removes what exists without reporting it, so
     * callers check with countItem first.
     */
    private static void consumeItem(class_1657 player, class_1792 item, int count) {
        int remaining = count;
        for (int i = 0; i < player.method_31548().method_5439() && remaining > 0; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                int take = Math.min(remaining, stack.method_7947());
                stack.method_7934(take);
                remaining -= take;
            }
        }
    }

    /**
     * An unknown id does nothing; otherwise each criterion listed by method_731 on the player's
     * progress is awarded.
     */
    private static void grantAdvancement(class_3218 sl, class_3222 sp, class_2960 id) {
        class_161 adv = sl.method_8503().method_3851().method_12896(id);
        if (adv != null)
            for (String criterion : sp.method_14236().method_12882(adv).method_731())
                sp.method_14236().method_12878(adv, criterion);
    }

    public void method_8259(@Nullable class_1657 player) {
        this.tradingPlayer = player;
    }

    @Nullable
    public class_1657 method_8257() {
        return this.tradingPlayer;
    }

    /**
     * Built on first request and then reused, so the same list persists until method_8261 replaces
     * it.
     */
    public class_1916 method_8264() {
        if (this.offers == null)
            this.offers = buildOffers();
        return this.offers;
    }

    /**
     * Seven offers, each paid only in Korok seeds, priced from 1 to 16 seeds; every offer passes
     * 999 as its third argument.
     */
    private class_1916 buildOffers() {
        class_1916 list = new class_1916();
        class_1792 seed = ItemRegistry.KOROK_SEED.get();

        list.add(new class_1914(new class_1799(seed, 2),
                new class_1799(ItemRegistry.KOROK_SATCHEL.get()), 999, 2, 0.0F));

        list.add(new class_1914(new class_1799(seed, 6),
                new class_1799(ItemRegistry.FOREST_DWELLERS_SWORD.get()), 999, 5, 0.0F));
        list.add(new class_1914(new class_1799(seed, 8),
                new class_1799(ItemRegistry.FOREST_DWELLERS_BOW.get()), 999, 6, 0.0F));
        list.add(new class_1914(new class_1799(seed, 16),
                new class_1799(BlockRegistry.HESTUS_GIFT_ITEM.get()), 999, 15, 0.0F));

        list.add(new class_1914(new class_1799(seed, 2), new class_1799(class_1802.field_8463, 2), 999, 2, 0.0F));
        list.add(new class_1914(new class_1799(seed, 1),
                new class_1799(ItemRegistry.RUPEE.get(), 3), 999, 1, 0.0F));
        list.add(new class_1914(new class_1799(seed, 5),
                new class_1799(ItemRegistry.RUPEE_RED.get(), 1), 999, 4, 0.0F));
        return list;
    }

    public void method_8261(class_1916 offers) {
        this.offers = offers;
    }

    /**
     * Each completed offer starts a 64-tick dance; the gift advancement is granted only when
     * method_8250 matches the Hestu's gift item and the trading player is a server player.
     */
    public void method_8262(class_1914 offer) {
        offer.method_8244();
        triggerDance(64);
        if (method_37908() instanceof class_3218 sl && this.tradingPlayer instanceof class_3222 sp)
            if (offer.method_8250().method_31574(BlockRegistry.HESTUS_GIFT_ITEM.get()))
                grantAdvancement(sl, sp, HESTUS_GIFT_ADV);
    }

    /**
     * Plays a maraca shake on the server for each non-empty stack passed in.
     */
    public void method_8258(class_1799 stack) {
        if (method_37908().field_9236 || stack.method_7960())
            return;
        KorokAudioHelper.playMaracaShake(method_37908(), method_23317(), method_23318() + 1.6, method_23321(), 1.2F);
    }

    /**
     * Fixed answers: 0, a setter that ignores its value, and false.
     */
    public int method_19269() {
        return 0;
    }

    public void method_19271(int xp) {
    }

    public boolean method_19270() {
        return false;
    }

    public class_3414 method_18010() {
        return class_3417.field_14725.comp_349();
    }

    public boolean method_38069() {
        return method_37908().field_9236;
    }

    /**
     * Only damage matching either of the two class_8111 keys, or from a player for whom
     * method_7337 is true, reaches the parent; everything else returns false after the sounds.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_49708(class_8111.field_44869) || source.method_49708(class_8111.field_42347))
            return super.method_5643(source, amount);
        if (source.method_5529() instanceof class_1657 p && p.method_7337())
            return super.method_5643(source, amount);
        // Any other damage is ignored; Hestu just shakes his maracas
        if (!method_37908().field_9236) {
            KorokAudioHelper.playMaracaShake(method_37908(), method_23317(), method_23318() + 1.6, method_23321(),
                    0.85F);
            method_37908().method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_28565, class_3419.field_15254, 0.8F, 1.1F);
        }
        return false;
    }

    public boolean method_5974(double distanceToClosestPlayer) {
        return !method_5947();
    }

    @Nullable
    protected class_3414 method_5994() {
        return class_3417.field_40061;
    }

    protected float method_6107() {
        return 0.45F;
    }

    /**
     * Pitch varies from 0.9 to 1.1 per sound.
     */
    public float method_6017() {
        return 0.9F + this.field_5974.method_43057() * 0.2F;
    }

    /**
     * Home is written only when set; an entity saved without it loads with homePos null, so homing
     * stays off.
     */
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        if (this.homePos != null) {
            tag.method_10569("HomeX", this.homePos.method_10263());
            tag.method_10569("HomeY", this.homePos.method_10264());
            tag.method_10569("HomeZ", this.homePos.method_10260());
        }
    }

    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        // All three coordinates are read once HomeX is present, since saving always writes them
        // together.
        if (tag.method_10545("HomeX"))
            this.homePos = new class_2338(tag.method_10550("HomeX"), tag.method_10550("HomeY"),
                    tag.method_10550("HomeZ"));
    }
}
