/*
 * Declares the mod's items in one Architectury deferred register, covering currency and monster
 * parts, weapons, bows and shields, armor sets, meals and elixirs, bottled fairies and music
 * discs. Small private helpers wrap ITEMS.register with a lambda so that repeated kinds of item
 * share one construction path. All lambdas run only when register() registers ITEMS. Some of them
 * call get() on BlockRegistry and SoundRegistry suppliers, so those registers must be registered
 * earlier. Food and elixir effects are passed as suppliers, so each call of a supplier builds new
 * effect instances.
 */
package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.List;
import java.util.function.Supplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyVariant;
import net.cyvotra.hyrule_terrors.item.HyruleWeaponMaterials;
import net.cyvotra.hyrule_terrors.item.armor.sets.BarbarianArmorItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.EvilSpiritArmorItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.HeroArmorItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.KnightArmorItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.KohgaMaskItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.PhantomArmorItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.StealthArmorItem;
import net.cyvotra.hyrule_terrors.item.armor.sets.ZoraArmorItem;
import net.cyvotra.hyrule_terrors.item.item.AncientArrowItem;
import net.cyvotra.hyrule_terrors.item.item.AncientBowItem;
import net.cyvotra.hyrule_terrors.item.item.AncientHorseArmorItem;
import net.cyvotra.hyrule_terrors.item.item.AncientPartItem;
import net.cyvotra.hyrule_terrors.item.item.AncientShieldItem;
import net.cyvotra.hyrule_terrors.item.item.BokoblinHeadItem;
import net.cyvotra.hyrule_terrors.item.item.BottledFairyItem;
import net.cyvotra.hyrule_terrors.item.item.ChuchuJellyWhite;
import net.cyvotra.hyrule_terrors.item.item.EarthwakeScrollItem;
import net.cyvotra.hyrule_terrors.item.item.ElixirItem;
import net.cyvotra.hyrule_terrors.item.item.ForestDwellersBowItem;
import net.cyvotra.hyrule_terrors.item.item.HinoxPartItem;
import net.cyvotra.hyrule_terrors.item.item.HylianShieldItem;
import net.cyvotra.hyrule_terrors.item.item.HyruleFoodItem;
import net.cyvotra.hyrule_terrors.item.item.KorokSatchelItem;
import net.cyvotra.hyrule_terrors.item.item.KorokSeedItem;
import net.cyvotra.hyrule_terrors.item.item.MasterSword;
import net.cyvotra.hyrule_terrors.item.item.MightyBananasItem;
import net.cyvotra.hyrule_terrors.item.item.RupeeItem;
import net.cyvotra.hyrule_terrors.item.item.SteelIngot;
import net.cyvotra.hyrule_terrors.item.weapon.weapons.BoulderBreaker;
import net.cyvotra.hyrule_terrors.item.weapon.weapons.ForestDwellersSwordItem;
import net.cyvotra.hyrule_terrors.item.weapon.weapons.SpikedMoblinClub;
import net.cyvotra.hyrule_terrors.item.weapon.weapons.WindcleaverItem;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1813;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_7924;

/**
 * The mod's items. Every entry is a RegistrySupplier of class_1792, so it can be handed on as a
 * plain Supplier of items.
 */
public final class ItemRegistry {

    /**
     * Shares the item registry and mod id with BlockRegistry.BLOCK_ITEMS, so ids here must not
     * repeat cooking_pot, great_fairy_fountain or hestus_gift.
     */
    public static final DeferredRegister<class_1792> ITEMS =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41197);

    /** Elixir and hearty effects last three minutes. */
    private static final int ELIXIR_TICKS = 3600;

    // ── Currency and materials ───────────────────────────────────────

    public static final RegistrySupplier<class_1792> RUPEE = ITEMS.register("rupee", () -> new RupeeItem(props(), 1));
    /**
     * The three rupees are one class, RupeeItem, told apart only by the int passed after the
     * properties: 1, 5 and 20.
     */
    public static final RegistrySupplier<class_1792> RUPEE_BLUE = ITEMS.register("rupee_blue", () -> new RupeeItem(props(), 5));
    public static final RegistrySupplier<class_1792> RUPEE_RED = ITEMS.register("rupee_red", () -> new RupeeItem(props(), 20));
    public static final RegistrySupplier<class_1792> STEEL = ITEMS.register("steel", () -> new SteelIngot(props()));
    public static final RegistrySupplier<class_1792> KOROK_SEED = ITEMS.register("korok_seed", () -> new KorokSeedItem(props()));
    /**
     * Its method_7889(1) does not carry over to other items, because props() returns a new
     * properties object on every call.
     */
    public static final RegistrySupplier<class_1792> KOROK_SATCHEL = ITEMS.register("korok_satchel", () -> new KorokSatchelItem(props().method_7889(1)));

    /**
     * Each ancient part is an AncientPartItem that receives its own id string as well as being
     * registered under it.
     */
    public static final RegistrySupplier<class_1792> ANCIENT_CORE = ancientPart("ancient_core");
    public static final RegistrySupplier<class_1792> ANCIENT_GEAR = ancientPart("ancient_gear");
    public static final RegistrySupplier<class_1792> ANCIENT_SCREW = ancientPart("ancient_screw");
    public static final RegistrySupplier<class_1792> ANCIENT_SPRING = ancientPart("ancient_spring");

    /**
     * Hinox parts follow the same pattern as the ancient parts, with HinoxPartItem receiving the
     * id.
     */
    public static final RegistrySupplier<class_1792> HINOX_GUTS = hinoxPart("hinox_guts");
    public static final RegistrySupplier<class_1792> HINOX_TOENAIL = hinoxPart("hinox_toenail");
    public static final RegistrySupplier<class_1792> HINOX_TOOTH = hinoxPart("hinox_tooth");

    /**
     * plain() registers a bare class_1792 with default properties, so these drops carry no
     * behaviour beyond that class.
     */
    public static final RegistrySupplier<class_1792> BOKOBLIN_FANG = plain("bokoblin_fang");
    public static final RegistrySupplier<class_1792> BOKOBLIN_HORN = plain("bokoblin_horn");
    public static final RegistrySupplier<class_1792> CHUCHU_JELLY = plain("chuchu_jelly");
    public static final RegistrySupplier<class_1792> CHUCHU_JELLY_RED = plain("chuchu_jelly_red");
    /**
     * The white jelly is the one jelly with its own class; the other three jellies go through
     * plain().
     */
    public static final RegistrySupplier<class_1792> CHUCHU_JELLY_WHITE = ITEMS.register("chuchu_jelly_white", () -> new ChuchuJellyWhite(props()));
    public static final RegistrySupplier<class_1792> CHUCHU_JELLY_YELLOW = plain("chuchu_jelly_yellow");
    public static final RegistrySupplier<class_1792> KEESE_EYEBALL = plain("keese_eyeball");
    public static final RegistrySupplier<class_1792> LIZALFOS_HORN = plain("lizalfos_horn");
    public static final RegistrySupplier<class_1792> LIZALFOS_TAIL = plain("lizalfos_tail");
    public static final RegistrySupplier<class_1792> LIZALFOS_TALON = plain("lizalfos_talon");

    /** Drawn as the Master Sword's beam projectile. */
    public static final RegistrySupplier<class_1792> SWORD_BEAM = plain("sword_beam");

    /**
     * Registered as hyrule_terrors:bokoblin_head, the id the Bokoblin's disguise check looks for.
     */
    public static final RegistrySupplier<class_1792> BOKOBLIN_HEAD = ITEMS.register("bokoblin_head",
            () -> new BokoblinHeadItem(BlockRegistry.BOKOBLIN_HEAD.get(), BlockRegistry.BOKOBLIN_WALL_HEAD.get(), props()));

    // ── Weapons, bows and shields ────────────────────────────────────

    public static final RegistrySupplier<class_1792> BOKOBLIN_ARM = ITEMS.register("bokoblin_arm",
            () -> new class_1829(HyruleWeaponMaterials.BOKOBLIN_TIER, 3, -2.4F, props()));
    /**
     * This club and BOKOBLIN_ARM are the only weapons built on HyruleWeaponMaterials tiers; the
     * rest use class_1834 constants.
     */
    public static final RegistrySupplier<class_1792> SPIKED_MOBLIN_CLUB = ITEMS.register("spiked_moblin_club",
            () -> new SpikedMoblinClub(HyruleWeaponMaterials.MOBLIN_CLUB_TIER, 6, -3.2F, props()));
    public static final RegistrySupplier<class_1792> FOREST_DWELLERS_SWORD = ITEMS.register("forest_dwellers_sword",
            () -> new ForestDwellersSwordItem(class_1834.field_8923, 3, -2.2F, props()));
    public static final RegistrySupplier<class_1792> BOULDER_BREAKER = ITEMS.register("boulder_breaker",
            () -> new BoulderBreaker(class_1834.field_22033, 8, -3.4F, props()));
    /**
     * Every weapon passes a tier, an int and a float before the properties; KNIGHTS_CLAYMORE,
     * SILVER_LONGSWORD, LIZAL_SPEAR and BOKOBLIN_ARM are plain class_1829, while the others use
     * their own subclasses.
     */
    public static final RegistrySupplier<class_1792> KNIGHTS_CLAYMORE = ITEMS.register("knights_claymore",
            () -> new class_1829(class_1834.field_8930, 5, -3.0F, props()));
    public static final RegistrySupplier<class_1792> SILVER_LONGSWORD = ITEMS.register("silver_longsword",
            () -> new class_1829(class_1834.field_8923, 4, -2.6F, props()));
    public static final RegistrySupplier<class_1792> LIZAL_SPEAR = ITEMS.register("lizal_spear",
            () -> new class_1829(class_1834.field_8923, 3, -2.8F, props()));
    public static final RegistrySupplier<class_1792> WINDCLEAVER = ITEMS.register("windcleaver",
            () -> new WindcleaverItem(class_1834.field_8930, 5, -2.6F, props()));
    public static final RegistrySupplier<class_1792> MASTER_SWORD = ITEMS.register("master_sword",
            () -> new MasterSword(class_1834.field_22033, 4, -2.4F, props()));
    /**
     * The bows, the two shields and EARTHWAKE_SCROLL set method_7895 on their properties (384,
     * 480, 672, 1008 and 250); the tiered weapons above set nothing beyond default properties.
     */
    public static final RegistrySupplier<class_1792> FOREST_DWELLERS_BOW = ITEMS.register("forest_dwellers_bow",
            () -> new ForestDwellersBowItem(props().method_7895(384)));
    public static final RegistrySupplier<class_1792> ANCIENT_BOW = ITEMS.register("ancient_bow",
            () -> new AncientBowItem(props().method_7895(480)));
    /**
     * This item shares the ancient_arrow id with EntityRegistry.ANCIENT_ARROW, which is allowed
     * because items and entity types are separate registries.
     */
    public static final RegistrySupplier<class_1792> ANCIENT_ARROW = ITEMS.register("ancient_arrow",
            () -> new AncientArrowItem(props()));
    public static final RegistrySupplier<class_1792> ANCIENT_HORSE_ARMOR = ITEMS.register("ancient_horse_armor",
            () -> new AncientHorseArmorItem(props()));
    public static final RegistrySupplier<class_1792> ANCIENT_SHIELD = ITEMS.register("ancient_shield",
            () -> new AncientShieldItem(props().method_7895(672)));
    public static final RegistrySupplier<class_1792> HYLIAN_SHIELD = ITEMS.register("hylian_shield",
            () -> new HylianShieldItem(props().method_7895(1008)));
    public static final RegistrySupplier<class_1792> EARTHWAKE_SCROLL = ITEMS.register("earthwake_scroll",
            () -> new EarthwakeScrollItem(props().method_7895(250)));

    // ── Armor ────────────────────────────────────────────────────────

    public static final RegistrySupplier<class_1792> HERO_HELMET = armor("hero_helmet", HeroArmorItem::new, class_1738.class_8051.field_41934);
    /**
     * Every armor set registers the same four class_8051 constants in the same order, matching
     * helmet, chestplate, leggings and boots in the ids.
     */
    public static final RegistrySupplier<class_1792> HERO_CHESTPLATE = armor("hero_chestplate", HeroArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> HERO_LEGGINGS = armor("hero_leggings", HeroArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> HERO_BOOTS = armor("hero_boots", HeroArmorItem::new, class_1738.class_8051.field_41937);

    public static final RegistrySupplier<class_1792> KNIGHT_HELMET = armor("knight_helmet", KnightArmorItem::new, class_1738.class_8051.field_41934);
    public static final RegistrySupplier<class_1792> KNIGHT_CHESTPLATE = armor("knight_chestplate", KnightArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> KNIGHT_LEGGINGS = armor("knight_leggings", KnightArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> KNIGHT_BOOTS = armor("knight_boots", KnightArmorItem::new, class_1738.class_8051.field_41937);

    public static final RegistrySupplier<class_1792> PHANTOM_HELMET = armor("phantom_helmet", PhantomArmorItem::new, class_1738.class_8051.field_41934);
    public static final RegistrySupplier<class_1792> PHANTOM_CHESTPLATE = armor("phantom_chestplate", PhantomArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> PHANTOM_LEGGINGS = armor("phantom_leggings", PhantomArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> PHANTOM_BOOTS = armor("phantom_boots", PhantomArmorItem::new, class_1738.class_8051.field_41937);

    public static final RegistrySupplier<class_1792> BARBARIAN_HELMET = armor("barbarian_helmet", BarbarianArmorItem::new, class_1738.class_8051.field_41934);
    public static final RegistrySupplier<class_1792> BARBARIAN_CHESTPLATE = armor("barbarian_chestplate", BarbarianArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> BARBARIAN_LEGGINGS = armor("barbarian_leggings", BarbarianArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> BARBARIAN_BOOTS = armor("barbarian_boots", BarbarianArmorItem::new, class_1738.class_8051.field_41937);

    public static final RegistrySupplier<class_1792> EVIL_SPIRIT_HELMET = armor("evil_spirit_helmet", EvilSpiritArmorItem::new, class_1738.class_8051.field_41934);
    public static final RegistrySupplier<class_1792> EVIL_SPIRIT_CHESTPLATE = armor("evil_spirit_chestplate", EvilSpiritArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> EVIL_SPIRIT_LEGGINGS = armor("evil_spirit_leggings", EvilSpiritArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> EVIL_SPIRIT_BOOTS = armor("evil_spirit_boots", EvilSpiritArmorItem::new, class_1738.class_8051.field_41937);

    public static final RegistrySupplier<class_1792> STEALTH_HELMET = armor("stealth_helmet", StealthArmorItem::new, class_1738.class_8051.field_41934);
    public static final RegistrySupplier<class_1792> STEALTH_CHESTPLATE = armor("stealth_chestplate", StealthArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> STEALTH_LEGGINGS = armor("stealth_leggings", StealthArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> STEALTH_BOOTS = armor("stealth_boots", StealthArmorItem::new, class_1738.class_8051.field_41937);

    public static final RegistrySupplier<class_1792> ZORA_HELMET = armor("zora_helmet", ZoraArmorItem::new, class_1738.class_8051.field_41934);
    public static final RegistrySupplier<class_1792> ZORA_CHESTPLATE = armor("zora_chestplate", ZoraArmorItem::new, class_1738.class_8051.field_41935);
    public static final RegistrySupplier<class_1792> ZORA_LEGGINGS = armor("zora_leggings", ZoraArmorItem::new, class_1738.class_8051.field_41936);
    public static final RegistrySupplier<class_1792> ZORA_BOOTS = armor("zora_boots", ZoraArmorItem::new, class_1738.class_8051.field_41937);

    /**
     * The mask sits outside armor() and is built from properties alone, with no class_8051
     * argument.
     */
    public static final RegistrySupplier<class_1792> KOHGA_MASK = ITEMS.register("kohga_mask", () -> new KohgaMaskItem(props()));

    // ── Food, meals and elixirs ──────────────────────────────────────

    public static final RegistrySupplier<class_1792> MIGHTY_BANANAS = ITEMS.register("mighty_bananas", () -> new MightyBananasItem(props()));

    /**
     * meal() sets HyruleFoodItem's three boolean arguments to false, and List::of serves as a
     * supplier of an empty list, so these meals and DUBIOUS_FOOD add no effects.
     */
    public static final RegistrySupplier<class_1792> SIMMERED_FRUIT = meal("simmered_fruit", 4, 0.5F, 2.0F, List::of);
    public static final RegistrySupplier<class_1792> MEAT_SKEWER = meal("meat_skewer", 8, 0.8F, 4.0F, List::of);
    public static final RegistrySupplier<class_1792> SEAFOOD_SKEWER = meal("seafood_skewer", 7, 0.7F, 4.0F, List::of);
    public static final RegistrySupplier<class_1792> MUSHROOM_SKEWER = meal("mushroom_skewer", 5, 0.6F, 3.0F, List::of);
    /**
     * Each boosted meal adds one effect lasting ELIXIR_TICKS, which is 3600 ticks or 180 seconds
     * at 20 ticks per second; this one uses the same effect and amplifier 1 as HEARTY_ELIXIR.
     */
    public static final RegistrySupplier<class_1792> HEARTY_SIMMERED_FRUIT = meal("hearty_simmered_fruit", 6, 0.8F, 8.0F,
            () -> List.of(new class_1293(class_1294.field_5898, ELIXIR_TICKS, 1)));
    public static final RegistrySupplier<class_1792> MIGHTY_MEAT_SKEWER = meal("mighty_meat_skewer", 8, 0.8F, 4.0F,
            () -> List.of(new class_1293(class_1294.field_5910, ELIXIR_TICKS, 0)));
    public static final RegistrySupplier<class_1792> TOUGH_MEAT_SKEWER = meal("tough_meat_skewer", 8, 0.8F, 4.0F,
            () -> List.of(new class_1293(class_1294.field_5907, ELIXIR_TICKS, 0)));
    /**
     * Lowest values among the meals: nutrition 2, saturation 0.1F and an instantHealHp of 1.0F.
     */
    public static final RegistrySupplier<class_1792> DUBIOUS_FOOD = meal("dubious_food", 2, 0.1F, 1.0F, List::of);
    /** Drunk from a bottle, which comes back. */
    public static final RegistrySupplier<class_1792> FAIRY_TONIC = ITEMS.register("fairy_tonic",
            () -> new HyruleFoodItem(props(), 2, 0.3F, true, 10.0F, true, true,
                    () -> List.of(new class_1293(class_1294.field_5924, 200, 1))));

    /**
     * Each elixir gets one effect lasting ELIXIR_TICKS; HEARTY_ELIXIR is the only one given
     * amplifier 1, and the rest pass 0.
     */
    public static final RegistrySupplier<class_1792> HASTY_ELIXIR = elixir("hasty_elixir", class_1294.field_5904, 0);
    public static final RegistrySupplier<class_1792> HEARTY_ELIXIR = elixir("hearty_elixir", class_1294.field_5898, 1);
    public static final RegistrySupplier<class_1792> MIGHTY_ELIXIR = elixir("mighty_elixir", class_1294.field_5910, 0);
    public static final RegistrySupplier<class_1792> SNEAKY_ELIXIR = elixir("sneaky_elixir", class_1294.field_5905, 0);
    public static final RegistrySupplier<class_1792> TOUGH_ELIXIR = elixir("tough_elixir", class_1294.field_5907, 0);

    // ── Bottled fairies ──────────────────────────────────────────────

    public static final RegistrySupplier<class_1792> BOTTLED_FAIRY = bottledFairy("bottled_fairy", FairyVariant.PINK);
    /**
     * One BottledFairyItem per FairyVariant, each limited by bottledFairy() to method_7889(1).
     */
    public static final RegistrySupplier<class_1792> BOTTLED_BLUE_FAIRY = bottledFairy("bottled_blue_fairy", FairyVariant.BLUE);
    public static final RegistrySupplier<class_1792> BOTTLED_YELLOW_FAIRY = bottledFairy("bottled_yellow_fairy", FairyVariant.YELLOW);
    public static final RegistrySupplier<class_1792> BOTTLED_GREEN_FAIRY = bottledFairy("bottled_green_fairy", FairyVariant.GREEN);
    public static final RegistrySupplier<class_1792> BOTTLED_PURPLE_FAIRY = bottledFairy("bottled_purple_fairy", FairyVariant.PURPLE);

    // ── Music discs ──────────────────────────────────────────────────

    public static final RegistrySupplier<class_1792> MUSIC_DISC_GREAT_FAIRY_FOUNTAIN = ITEMS.register("music_disc_great_fairy_fountain",
            () -> new class_1813(8, SoundRegistry.MUSIC_DISC_GREAT_FAIRY.get(), props(), 120));
    /**
     * Like the Great Fairy disc, this calls get() on a SoundRegistry entry inside its lambda, so
     * that sound must be registered before ITEMS; the ints 9 and 150 are passed to class_1813 as
     * they stand.
     */
    public static final RegistrySupplier<class_1792> MUSIC_DISC_MASTER_KOHGA = ITEMS.register("music_disc_master_kohga",
            () -> new class_1813(9, SoundRegistry.MUSIC_DISC_MASTER_KOHGA.get(), props(), 150));

    /**
     * Private, so the class is used only through its static fields and register().
     */
    private ItemRegistry() {
    }

    /**
     * Returns a new properties object on each call, so that method_7889 or method_7895 chained by
     * one entry never reaches another item.
     */
    private static class_1792.class_1793 props() {
        return new class_1792.class_1793();
    }

    private static RegistrySupplier<class_1792> plain(String id) {
        return ITEMS.register(id, () -> new class_1792(props()));
    }

    /**
     * The lambda captures id, so the same string serves as the registry id and as the
     * AncientPartItem constructor argument.
     */
    private static RegistrySupplier<class_1792> ancientPart(String id) {
        return ITEMS.register(id, () -> new AncientPartItem(props(), id));
    }

    private static RegistrySupplier<class_1792> hinoxPart(String id) {
        return ITEMS.register(id, () -> new HinoxPartItem(props(), id));
    }

    /**
     * Lets armor() take the armor classes' constructor references, which must accept a class_8051
     * and properties in that order and return a class_1792.
     */
    private interface ArmorFactory {
        class_1792 create(class_1738.class_8051 type, class_1792.class_1793 properties);
    }

    /**
     * The type and the new properties are both fixed when ITEMS runs the lambda, so each of the
     * four pieces of a set gets its own properties object.
     */
    private static RegistrySupplier<class_1792> armor(String id, ArmorFactory factory, class_1738.class_8051 type) {
        return ITEMS.register(id, () -> factory.create(type, props()));
    }

    /**
     * Passes false for HyruleFoodItem's three boolean arguments; FAIRY_TONIC needs all three true,
     * so it builds HyruleFoodItem directly instead of using this helper.
     */
    private static RegistrySupplier<class_1792> meal(String id, int nutrition, float saturation, float instantHealHp,
                                                     Supplier<List<class_1293>> effects) {
        return ITEMS.register(id, () -> new HyruleFoodItem(props(), nutrition, saturation, false, instantHealHp, false, false, effects));
    }

    /**
     * Every bottled fairy is limited to method_7889(1); only the variant changes between entries.
     */
    private static RegistrySupplier<class_1792> bottledFairy(String id, FairyVariant variant) {
        return ITEMS.register(id, () -> new BottledFairyItem(variant, props().method_7889(1)));
    }

    /**
     * The effect list is rebuilt each time the supplier is called, so every call of it yields a
     * new class_1293 for the given effect, ELIXIR_TICKS and amplifier.
     */
    private static RegistrySupplier<class_1792> elixir(String id, class_1291 effect, int amplifier) {
        return ITEMS.register(id, () -> new ElixirItem(props(), () -> List.of(new class_1293(effect, ELIXIR_TICKS, amplifier))));
    }

    /**
     * Call once during init, after BlockRegistry.register().
     */
    public static void register() {
        // SoundRegistry's disc sounds must also be registered before this call, since both disc
        // lambdas call get() on them.
        ITEMS.register();
    }
}
