/*
 * Declares the mod's blocks, item forms for three of them, and four block-entity types as
 * Architectury deferred entries keyed by the mod id. Each field's lambda builds its object only
 * when its DeferredRegister is registered. The item and block-entity lambdas call get() on a block
 * supplier, so register() runs the block register first. BLOCK_ITEMS writes into the same item
 * registry as ItemRegistry.ITEMS under the same mod id, so ids such as cooking_pot must stay
 * unique across both classes.
 */
package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.block.BokoblinHeadBlock;
import net.cyvotra.hyrule_terrors.block.CookingPotBlock;
import net.cyvotra.hyrule_terrors.block.GreatFairyFountainBlock;
import net.cyvotra.hyrule_terrors.block.HestusGiftBlock;
import net.cyvotra.hyrule_terrors.block.KorokCampMarkerBlock;
import net.cyvotra.hyrule_terrors.block.KorokFlowerBudBlock;
import net.cyvotra.hyrule_terrors.block.KorokLeafPileBlock;
import net.cyvotra.hyrule_terrors.block.KorokPinwheelStumpBlock;
import net.cyvotra.hyrule_terrors.block.entity.CookingPotBlockEntity;
import net.cyvotra.hyrule_terrors.block.entity.GreatFairyFountainBlockEntity;
import net.cyvotra.hyrule_terrors.block.entity.HestusGiftBlockEntity;
import net.cyvotra.hyrule_terrors.block.entity.KorokCampMarkerBlockEntity;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2591;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

/**
 * The mod's blocks and their block-entity types.
 */
public final class BlockRegistry {

    /**
     * Holds the block entries; none of them is a registered block until BLOCKS.register() runs,
     * and get() on a block supplier is only usable after that.
     */
    public static final DeferredRegister<class_2248> BLOCKS =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41254);

    /**
     * Each type here is built from a constructor reference and exactly one block supplier, so its
     * block entity is tied to that single block.
     */
    public static final DeferredRegister<class_2591<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41255);

    /** The item forms of the blocks that have one. */
    public static final DeferredRegister<class_1792> BLOCK_ITEMS =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41197);

    /** Standing form of the Bokoblin head; its item is ItemRegistry.BOKOBLIN_HEAD. */
    public static final RegistrySupplier<class_2248> BOKOBLIN_HEAD = BLOCKS.register("bokoblin_head",
            () -> new BokoblinHeadBlock(class_4970.class_2251.method_9637()));
    /**
     * Built from the same class and the same properties as the standing head, and given no item
     * here; BokoblinHeadItem in ItemRegistry receives both blocks.
     */
    public static final RegistrySupplier<class_2248> BOKOBLIN_WALL_HEAD = BLOCKS.register("bokoblin_wall_head",
            () -> new BokoblinHeadBlock(class_4970.class_2251.method_9637()));

    public static final RegistrySupplier<class_2248> COOKING_POT = BLOCKS.register("cooking_pot",
            () -> new CookingPotBlock(class_4970.class_2251.method_9637()));
    /**
     * Calls COOKING_POT.get() inside the lambda, so it only works once BLOCKS has been registered;
     * it reuses the block's id, which is allowed because blocks and items live in separate
     * registries.
     */
    public static final RegistrySupplier<class_1792> COOKING_POT_ITEM = BLOCK_ITEMS.register("cooking_pot",
            () -> new class_1747(COOKING_POT.get(), new class_1792.class_1793()));
    /**
     * The block-entity type reuses the cooking_pot id in its own registry and lists COOKING_POT as
     * its only block.
     */
    public static final RegistrySupplier<class_2591<CookingPotBlockEntity>> COOKING_POT_BE = BLOCK_ENTITY_TYPES.register("cooking_pot",
            () -> class_2591.class_2592.method_20528(CookingPotBlockEntity::new, COOKING_POT.get()).method_11034(null));

    /**
     * The only block whose properties add method_9631, here with a function that returns 10 for
     * every state it is given.
     */
    public static final RegistrySupplier<class_2248> GREAT_FAIRY_FOUNTAIN = BLOCKS.register("great_fairy_fountain",
            () -> new GreatFairyFountainBlock(class_4970.class_2251.method_9637().method_9631(state -> 10)));
    public static final RegistrySupplier<class_1792> GREAT_FAIRY_FOUNTAIN_ITEM = BLOCK_ITEMS.register("great_fairy_fountain",
            () -> new class_1747(GREAT_FAIRY_FOUNTAIN.get(), new class_1792.class_1793()));
    public static final RegistrySupplier<class_2591<GreatFairyFountainBlockEntity>> GREAT_FAIRY_FOUNTAIN_BE = BLOCK_ENTITY_TYPES.register("great_fairy_fountain",
            () -> class_2591.class_2592.method_20528(GreatFairyFountainBlockEntity::new, GREAT_FAIRY_FOUNTAIN.get()).method_11034(null));

    // ── Korok puzzles and camps ──────────────────────────────────────

    public static final RegistrySupplier<class_2248> KOROK_LEAF_PILE = BLOCKS.register("korok_leaf_pile",
            () -> new KorokLeafPileBlock(class_4970.class_2251.method_9637()));
    /**
     * None of the four Korok blocks gets an entry in BLOCK_ITEMS, and only the camp marker has a
     * block-entity type.
     */
    public static final RegistrySupplier<class_2248> KOROK_FLOWER_BUD = BLOCKS.register("korok_flower_bud",
            () -> new KorokFlowerBudBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2248> KOROK_PINWHEEL_STUMP = BLOCKS.register("korok_pinwheel_stump",
            () -> new KorokPinwheelStumpBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2248> KOROK_CAMP_MARKER = BLOCKS.register("korok_camp_marker",
            () -> new KorokCampMarkerBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2591<KorokCampMarkerBlockEntity>> KOROK_CAMP_MARKER_BE = BLOCK_ENTITY_TYPES.register("korok_camp_marker",
            () -> class_2591.class_2592.method_20528(KorokCampMarkerBlockEntity::new, KOROK_CAMP_MARKER.get()).method_11034(null));

    // ── Hestu's Gift ─────────────────────────────────────────────────

    public static final RegistrySupplier<class_2248> HESTUS_GIFT = BLOCKS.register("hestus_gift",
            () -> new HestusGiftBlock(class_4970.class_2251.method_9637()));
    /** The item form of Hestu's Gift, which Hestu sells. */
    public static final RegistrySupplier<class_1792> HESTUS_GIFT_ITEM = BLOCK_ITEMS.register("hestus_gift",
            () -> new class_1747(HESTUS_GIFT.get(), new class_1792.class_1793()));
    /**
     * Field order in this file does not set registration order across registers; that comes only
     * from the order of the calls in register().
     */
    public static final RegistrySupplier<class_2591<HestusGiftBlockEntity>> HESTUS_GIFT_BE = BLOCK_ENTITY_TYPES.register("hestus_gift",
            () -> class_2591.class_2592.method_20528(HestusGiftBlockEntity::new, HESTUS_GIFT.get()).method_11034(null));

    /**
     * Private, so the class is used only through its static fields and register().
     */
    private BlockRegistry() {
    }

    /**
     * Blocks are registered before their items and block-entity types, which name them.
     */
    public static void register() {
        // If BLOCK_ITEMS or BLOCK_ENTITY_TYPES ran before this line, their lambdas would call
        // get() on blocks that are not registered yet.
        BLOCKS.register();
        BLOCK_ITEMS.register();
        BLOCK_ENTITY_TYPES.register();
    }
}
