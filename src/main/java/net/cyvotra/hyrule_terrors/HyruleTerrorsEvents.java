/*
 * Hooks gameplay into Architectury common events. init registers one listener each for player
 * post-tick, living hurt, living death, loot-table modification and right-click on a block. The
 * hurt and death listeners cancel an outcome by returning interruptFalse and otherwise pass, so
 * later listeners and vanilla handling still run. The loot listener appends extra pools to
 * specific built-in tables. The leaves pool always applies, and the chest additions depend on the
 * mod config. Registry effects and items decide each case, so each handler only reads state and
 * registries and keeps none of its own.
 */
package net.cyvotra.hyrule_terrors;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LootEvent;
import dev.architectury.event.events.common.TickEvent;

import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.item.item.BottledFairyItem;
import net.cyvotra.hyrule_terrors.item.item.HylianShieldItem;
import net.cyvotra.hyrule_terrors.item.item.MasterSword;
import net.cyvotra.hyrule_terrors.registry.EffectRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_39;
import net.minecraft.class_44;

import org.jetbrains.annotations.Nullable;

/**
 * Common event registrations through the Architectury API.
 */
public final class HyruleTerrorsEvents {

    /**
     * Holds only static handlers, so no instance is ever created.
     */
    private HyruleTerrorsEvents() {
    }

    /**
     * Call once during common setup; each call registers every listener again, so a second call
     * would make each handler run twice per event.
     */
    public static void init() {
        TickEvent.PLAYER_POST.register(HyruleTerrorsEvents::onPlayerTick);
        EntityEvent.LIVING_HURT.register(HyruleTerrorsEvents::onLivingHurt);
        EntityEvent.LIVING_DEATH.register(HyruleTerrorsEvents::onLivingDeath);
        LootEvent.MODIFY_LOOT_TABLE.register(HyruleTerrorsEvents::onModifyLootTable);

        // Korok carry/placement.
        InteractionEvent.RIGHT_CLICK_BLOCK.register((player, hand, pos, face) -> {
            // Limiting this to one hand value keeps a single click from being handled once per
            // hand. When a carried Korok is placed, interruptTrue consumes the click so the
            // block's own interaction does not also run.
            if (hand == class_1268.field_5808
                    && KorokEntity.tryPlaceCarriedKorok(player, pos, face)) {
                return EventResult.interruptTrue();
            }
            // pass leaves the click to other listeners and to normal block interaction.
            return EventResult.pass();
        });
    }

    private static void onPlayerTick(class_1657 player) {
        // End a Master Sword dash's bullseye knockback once its tick window elapses.
        MasterSword.tickKnockbackCleanup(player);

        // Frost Resistance keeps the player from freezing.
        if (player.method_32312() > 0 && player.method_6059(EffectRegistry.FROST_RESISTANCE.get())) {
            // Because this runs after every player tick, zeroing the counter while the effect is
            // active keeps it from ever building up.
            player.method_32317(0);
        }
    }

    /**
     * Runs before damage applies, and interruptFalse cancels the hit. Sources in the checked tag
     * are blocked by Shock Resistance or by the Hylian Shield's own check. A second, specific
     * damage type is blocked by Frost Resistance. Any other hit, or a resisted type without the
     * matching protection, passes unchanged.
     */
    private static EventResult onLivingHurt(
            net.minecraft.class_1309 entity,
            net.minecraft.class_1282 source,
            float amount) {
        boolean electric = source.method_48789(net.minecraft.class_8103.field_42253);
        if (electric && (entity.method_6059(EffectRegistry.SHOCK_RESISTANCE.get())
                || HylianShieldItem.shouldNegateLightning(entity))) {
            return EventResult.interruptFalse();
        }

        if (source.method_49708(net.minecraft.class_8111.field_42354)
                && entity.method_6059(EffectRegistry.FROST_RESISTANCE.get())) {
            return EventResult.interruptFalse();
        }

        return EventResult.pass();
    }

    /**
     * Only players can be revived. If tryAutoRevive reports success, interruptFalse cancels the
     * death; mobs and failed revives pass, so the death proceeds normally.
     */
    private static EventResult onLivingDeath(
            net.minecraft.class_1309 entity,
            net.minecraft.class_1282 source) {
        if (entity instanceof class_1657 player && BottledFairyItem.tryAutoRevive(player, source)) {
            return EventResult.interruptFalse();
        }
        return EventResult.pass();
    }

    /**
     * Called per loot table as tables load, and any table not flagged builtin returns at once. The
     * leaves pool is added before the config check, so it still applies when config is null or the
     * chest option is off. Some keys match more than one branch below and receive several
     * independent pools.
     */
    private static void onModifyLootTable(
            @Nullable net.minecraft.class_60 lootDataManager,
            net.minecraft.class_2960 key,
            LootEvent.LootTableModificationContext context,
            boolean builtin
    ) {
        if (!builtin) {
            return;
        }

        // Non-persistent leaves have a small chance to drop Mighty Bananas unless broken with shears.
        if (key.equals(net.minecraft.class_2246.field_10335.method_26162())) {
            // One roll. The entry drops only if the broken state's checked property is false, the
            // tool fails the item predicate, and a 4% chance passes, so about 1 in 25 qualifying
            // leaf breaks yields bananas.
            context.addPool(
                    net.minecraft.class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_356(
                                    net.minecraft.class_212.method_900(net.minecraft.class_2246.field_10335)
                                            .method_22584(net.minecraft.class_4559.class_4560.method_22523()
                                                    .method_22527(
                                                            net.minecraft.class_2397.field_11200, false
                                                    ))
                            )
                            .method_356(
                                    net.minecraft.class_207.method_889(
                                            net.minecraft.class_223.method_945(
                                                    net.minecraft.class_2073.class_2074.method_8973()
                                                            .method_8977(net.minecraft.class_1802.field_8868)
                                            )
                                    )
                            )
                            .method_356(
                                    net.minecraft.class_219.method_932(0.04F)
                            )
                            .method_351(
                                    net.minecraft.class_77.method_411(
                                            ItemRegistry.MIGHTY_BANANAS.get()
                                    )
                            )
            );
        }

        // A config that has not loaded yet skips the chest pools instead of throwing.
        if (HyruleTerrorsMod.config == null || !HyruleTerrorsMod.config.addLegendaryChestLoot) {
            return;
        }

        // Chest loot additions for legendary weapons/items.

        // Master Sword: rare, with a high "empty" weight.
        if (key.equals(class_39.field_38438)) {
            // The pool rolls once; a weight of 4 out of 100 total gives a 4% chance of the sword
            // per chest, and otherwise nothing.
            context.addPool(rarePool(ItemRegistry.MASTER_SWORD.get(), 4, 96));
        }

        // Hylian Shield: rare, with a high "empty" weight.
        if (key.equals(class_39.field_842) || key.equals(class_39.field_800)) {
            // Both tables get the same pool, 5 / (5 + 95) = 5% per chest.
            context.addPool(rarePool(ItemRegistry.HYLIAN_SHIELD.get(), 5, 95));
        }

        // Mighty Bananas.
        if (key.equals(class_39.field_803) || key.equals(class_39.field_885)) {
            // One roll: a weight of 45 out of 100 yields a stack of 1 to 3 bananas, and the other
            // 55 yields nothing. Both keys also match the next branch, so these chests get this
            // pool and the rupee pool.
            context.addPool(
                    net.minecraft.class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.MIGHTY_BANANAS.get())
                                    .method_438(net.minecraft.class_141.method_621(net.minecraft.class_5662.method_32462(1.0F, 3.0F)))
                                    .method_437(45))
                            .method_351(net.minecraft.class_73.method_401().method_437(55))
            );
        }

        // Rupees, Hearty Elixirs, Mighty Elixirs and Mighty Bananas.
        if (key.equals(class_39.field_356)
                || key.equals(class_39.field_472)
                || key.equals(class_39.field_885)
                || key.equals(class_39.field_803)) {
            // The weights sum to 100, so each reads as a percent per roll: RUPEE 30, RUPEE_BLUE
            // 12, RUPEE_RED 3, each elixir 5, bananas 8 with 1 to 2 per stack, and nothing 37.
            // Changing any weight shifts the odds of all the others.
            context.addPool(
                    net.minecraft.class_55.method_347()
                            .method_352(class_44.method_32448(1.0F))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.RUPEE.get())
                                    .method_437(30))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.RUPEE_BLUE.get())
                                    .method_437(12))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.RUPEE_RED.get())
                                    .method_437(3))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.HEARTY_ELIXIR.get())
                                    .method_437(5))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.MIGHTY_ELIXIR.get())
                                    .method_437(5))
                            .method_351(net.minecraft.class_77.method_411(ItemRegistry.MIGHTY_BANANAS.get())
                                    .method_438(net.minecraft.class_141.method_621(net.minecraft.class_5662.method_32462(1.0F, 2.0F)))
                                    .method_437(8))
                            .method_351(net.minecraft.class_73.method_401().method_437(37))
            );
        }
    }

    /**
     * Builds a one-roll pool that chooses between the item and an empty entry by weight. The
     * item's chance is primaryWeight / (primaryWeight + emptyWeight), so 4 and 96 give 4%. Returns
     * the unbuilt builder that addPool takes.
     */
    private static net.minecraft.class_55.class_56 rarePool(
            net.minecraft.class_1792 item,
            int primaryWeight,
            int emptyWeight
    ) {
        return net.minecraft.class_55.method_347()
                .method_352(class_44.method_32448(1.0F))
                .method_351(net.minecraft.class_77.method_411(item).method_437(primaryWeight))
                .method_351(net.minecraft.class_73.method_401().method_437(emptyWeight));
    }
}
