/*
 * Declares every entity type the mod adds in one Architectury deferred register. register() then
 * attaches default attributes to the living types and spawn placement rules to five of them. Mobs,
 * bosses, fairies, Koroks, Hestu and projectiles are all built the same way:
 * class_1300.method_5903 takes a constructor or factory and a class_1311 constant, then
 * method_17687 takes two floats, and method_5905 takes the same string as the id. The attribute
 * and spawn calls refer to the types through their RegistrySupplier fields, so the types are
 * registered first.
 */
package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.level.entity.SpawnPlacementsRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.Bokoblin;
import net.cyvotra.hyrule_terrors.entity.mobs.Chuchu;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuRed;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuWhite;
import net.cyvotra.hyrule_terrors.entity.mobs.ChuchuYellow;
import net.cyvotra.hyrule_terrors.entity.mobs.ElementalKeese;
import net.cyvotra.hyrule_terrors.entity.mobs.FairyEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.cyvotra.hyrule_terrors.entity.mobs.HestuEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.Hinox;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokEntity;
import net.cyvotra.hyrule_terrors.entity.mobs.Keese;
import net.cyvotra.hyrule_terrors.entity.mobs.Lizalfos;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.cyvotra.hyrule_terrors.entity.mobs.Stalmoblin;
import net.cyvotra.hyrule_terrors.entity.projectile.AncientArrowEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.EarthwakeWaveEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.GuardianLaserEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.HinoxBoulder;
import net.cyvotra.hyrule_terrors.entity.projectile.KohgaBoulderEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.SwordBeam;
import net.cyvotra.hyrule_terrors.entity.projectile.WindSlashEntity;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2902;
import net.minecraft.class_7924;

/**
 * The mod's entity types.
 */
public final class EntityRegistry {

    /**
     * Single register for all types; each lambda below runs only when ENTITY_TYPES.register() is
     * called, not when the class loads.
     */
    public static final DeferredRegister<class_1299<?>> ENTITY_TYPES =
            DeferredRegister.create(HyruleTerrorsMod.MOD_ID, class_7924.field_41266);

    // ── Terror mobs ──────────────────────────────────────────────────

    public static final RegistrySupplier<class_1299<Bokoblin>> BOKOBLIN = ENTITY_TYPES.register("bokoblin",
            () -> class_1299.class_1300.<Bokoblin>method_5903(Bokoblin::new, class_1311.field_6302).method_17687(0.7F, 1.9F).method_5905("bokoblin"));
    /**
     * The four Chuchu types are separate classes with identical method_17687 arguments; of the
     * four, only CHUCHU_RED adds method_19947 to its builder.
     */
    public static final RegistrySupplier<class_1299<Chuchu>> CHUCHU = ENTITY_TYPES.register("chuchu",
            () -> class_1299.class_1300.<Chuchu>method_5903(Chuchu::new, class_1311.field_6302).method_17687(0.8F, 0.8F).method_5905("chuchu"));
    public static final RegistrySupplier<class_1299<ChuchuRed>> CHUCHU_RED = ENTITY_TYPES.register("chuchu_red",
            () -> class_1299.class_1300.<ChuchuRed>method_5903(ChuchuRed::new, class_1311.field_6302).method_19947().method_17687(0.8F, 0.8F).method_5905("chuchu_red"));
    public static final RegistrySupplier<class_1299<ChuchuWhite>> CHUCHU_WHITE = ENTITY_TYPES.register("chuchu_white",
            () -> class_1299.class_1300.<ChuchuWhite>method_5903(ChuchuWhite::new, class_1311.field_6302).method_17687(0.8F, 0.8F).method_5905("chuchu_white"));
    public static final RegistrySupplier<class_1299<ChuchuYellow>> CHUCHU_YELLOW = ENTITY_TYPES.register("chuchu_yellow",
            () -> class_1299.class_1300.<ChuchuYellow>method_5903(ChuchuYellow::new, class_1311.field_6302).method_17687(0.8F, 0.8F).method_5905("chuchu_yellow"));
    public static final RegistrySupplier<class_1299<Keese>> KEESE = ENTITY_TYPES.register("keese",
            () -> class_1299.class_1300.<Keese>method_5903(Keese::new, class_1311.field_6302).method_17687(0.5F, 0.9F).method_5905("keese"));
    /**
     * The three elemental Keese are three types of one class, ElementalKeese, each built by a
     * different static factory (fire, ice, electric); FIRE_KEESE is the only one of the three that
     * also calls method_19947.
     */
    public static final RegistrySupplier<class_1299<ElementalKeese>> FIRE_KEESE = ENTITY_TYPES.register("fire_keese",
            () -> class_1299.class_1300.<ElementalKeese>method_5903(ElementalKeese::fire, class_1311.field_6302).method_19947().method_17687(0.5F, 0.9F).method_5905("fire_keese"));
    public static final RegistrySupplier<class_1299<ElementalKeese>> ICE_KEESE = ENTITY_TYPES.register("ice_keese",
            () -> class_1299.class_1300.<ElementalKeese>method_5903(ElementalKeese::ice, class_1311.field_6302).method_17687(0.5F, 0.9F).method_5905("ice_keese"));
    public static final RegistrySupplier<class_1299<ElementalKeese>> ELECTRIC_KEESE = ENTITY_TYPES.register("electric_keese",
            () -> class_1299.class_1300.<ElementalKeese>method_5903(ElementalKeese::electric, class_1311.field_6302).method_17687(0.5F, 0.9F).method_5905("electric_keese"));
    public static final RegistrySupplier<class_1299<Lizalfos>> LIZALFOS = ENTITY_TYPES.register("lizalfos",
            () -> class_1299.class_1300.<Lizalfos>method_5903(Lizalfos::new, class_1311.field_6302).method_17687(0.7F, 1.8F).method_5905("lizalfos"));
    public static final RegistrySupplier<class_1299<Stalmoblin>> STALMOBLIN = ENTITY_TYPES.register("stalmoblin",
            () -> class_1299.class_1300.<Stalmoblin>method_5903(Stalmoblin::new, class_1311.field_6302).method_17687(0.9F, 2.4F).method_5905("stalmoblin"));

    // ── Bosses ───────────────────────────────────────────────────────

    public static final RegistrySupplier<class_1299<Hinox>> HINOX = ENTITY_TYPES.register("hinox",
            () -> class_1299.class_1300.<Hinox>method_5903(Hinox::new, class_1311.field_6302).method_17687(2.6F, 5.6F).method_5905("hinox"));
    /**
     * Bosses use the same class_1311 constant as the terror mobs, field_6302, so within this
     * builder only their method_17687 arguments set them apart.
     */
    public static final RegistrySupplier<class_1299<GuardianStalker>> GUARDIAN_STALKER = ENTITY_TYPES.register("guardian_stalker",
            () -> class_1299.class_1300.<GuardianStalker>method_5903(GuardianStalker::new, class_1311.field_6302).method_17687(4.2F, 6.0F).method_5905("guardian_stalker"));
    public static final RegistrySupplier<class_1299<MasterKohga>> MASTER_KOHGA = ENTITY_TYPES.register("master_kohga",
            () -> class_1299.class_1300.<MasterKohga>method_5903(MasterKohga::new, class_1311.field_6302).method_17687(0.8F, 2.1F).method_5905("master_kohga"));

    // ── Fairies ──────────────────────────────────────────────────────

    public static final RegistrySupplier<class_1299<FairyEntity>> FAIRY = ENTITY_TYPES.register("fairy",
            () -> class_1299.class_1300.<FairyEntity>method_5903(FairyEntity::new, class_1311.field_6294).method_17687(0.4F, 0.5F).method_5905("fairy"));

    // ── Koroks and Hestu ─────────────────────────────────────────────

    public static final RegistrySupplier<class_1299<KorokEntity>> KOROK_MAPLE = korok("korok_maple", KorokEntity::maple);
    /**
     * KOROK_HEART, KOROK_TALL and KOROK_BACKPACK go through korok(), so they share KOROK_MAPLE's
     * class_1311 constant and method_17687 arguments and differ only by id and factory.
     */
    public static final RegistrySupplier<class_1299<KorokEntity>> KOROK_HEART = korok("korok_heart", KorokEntity::heart);
    public static final RegistrySupplier<class_1299<KorokEntity>> KOROK_TALL = korok("korok_tall", KorokEntity::tall);
    public static final RegistrySupplier<class_1299<KorokEntity>> KOROK_BACKPACK = korok("korok_backpack", KorokEntity::backpack);
    /**
     * Hestu uses the same class_1311 constant as the fairy and the Koroks, but its own builder
     * because its method_17687 arguments differ from korok()'s fixed ones.
     */
    public static final RegistrySupplier<class_1299<HestuEntity>> HESTU = ENTITY_TYPES.register("hestu",
            () -> class_1299.class_1300.<HestuEntity>method_5903(HestuEntity::new, class_1311.field_6294).method_17687(1.4F, 2.6F).method_5905("hestu"));

    // ── Projectiles ──────────────────────────────────────────────────

    public static final RegistrySupplier<class_1299<SwordBeam>> SWORD_BEAM = ENTITY_TYPES.register("sword_beam",
            () -> class_1299.class_1300.<SwordBeam>method_5903(SwordBeam::new, class_1311.field_17715)
                    .method_17687(0.5F, 0.5F).method_27299(4).method_27300(10).method_5905("sword_beam"));
    /**
     * Every projectile type uses class_1311.field_17715 and adds method_27299 and method_27300,
     * whose ints vary per projectile; for example, this one takes 6 and 2, against 4 and 10 for
     * SWORD_BEAM.
     */
    public static final RegistrySupplier<class_1299<EarthwakeWaveEntity>> EARTHWAKE_WAVE = ENTITY_TYPES.register("earthwake_wave",
            () -> class_1299.class_1300.<EarthwakeWaveEntity>method_5903(EarthwakeWaveEntity::new, class_1311.field_17715)
                    .method_17687(1.0F, 0.5F).method_27299(6).method_27300(2).method_5905("earthwake_wave"));

    public static final RegistrySupplier<class_1299<HinoxBoulder>> HINOX_BOULDER = ENTITY_TYPES.register("hinox_boulder",
            () -> class_1299.class_1300.<HinoxBoulder>method_5903(HinoxBoulder::new, class_1311.field_17715)
                    .method_17687(0.9F, 0.9F).method_27299(8).method_27300(10).method_5905("hinox_boulder"));
    public static final RegistrySupplier<class_1299<GuardianLaserEntity>> GUARDIAN_LASER = ENTITY_TYPES.register("guardian_laser",
            () -> class_1299.class_1300.<GuardianLaserEntity>method_5903(GuardianLaserEntity::new, class_1311.field_17715)
                    .method_17687(0.5F, 0.5F).method_27299(8).method_27300(1).method_5905("guardian_laser"));
    public static final RegistrySupplier<class_1299<AncientArrowEntity>> ANCIENT_ARROW = ENTITY_TYPES.register("ancient_arrow",
            () -> class_1299.class_1300.<AncientArrowEntity>method_5903(AncientArrowEntity::new, class_1311.field_17715)
                    .method_17687(0.5F, 0.5F).method_27299(4).method_27300(20).method_5905("ancient_arrow"));
    /**
     * KOHGA_IRON_BOULDER and KOHGA_SPIKY_BOULDER are two types built with the same
     * KohgaBoulderEntity::new; they differ only in id and in their method_17687 arguments, 1.6F
     * against 1.2F.
     */
    public static final RegistrySupplier<class_1299<KohgaBoulderEntity>> KOHGA_IRON_BOULDER = ENTITY_TYPES.register("kohga_iron_boulder",
            () -> class_1299.class_1300.<KohgaBoulderEntity>method_5903(KohgaBoulderEntity::new, class_1311.field_17715)
                    .method_17687(1.6F, 1.6F).method_27299(8).method_27300(1).method_5905("kohga_iron_boulder"));
    public static final RegistrySupplier<class_1299<KohgaBoulderEntity>> KOHGA_SPIKY_BOULDER = ENTITY_TYPES.register("kohga_spiky_boulder",
            () -> class_1299.class_1300.<KohgaBoulderEntity>method_5903(KohgaBoulderEntity::new, class_1311.field_17715)
                    .method_17687(1.2F, 1.2F).method_27299(8).method_27300(1).method_5905("kohga_spiky_boulder"));
    /**
     * Like every projectile here, it gets no attribute or spawn registration in register().
     */
    public static final RegistrySupplier<class_1299<WindSlashEntity>> WIND_SLASH = ENTITY_TYPES.register("wind_slash",
            () -> class_1299.class_1300.<WindSlashEntity>method_5903(WindSlashEntity::new, class_1311.field_17715)
                    .method_17687(1.6F, 0.5F).method_27299(4).method_27300(1).method_5905("wind_slash"));

    /**
     * Private, so the class is used only through its static fields and register().
     */
    private EntityRegistry() {
    }

    /**
     * Builds a Korok type from the given factory with class_1311.field_6294 and method_17687(0.5F,
     * 0.9F) fixed, and reuses the id for method_5905; the lambda captures id and factory, so the
     * builder still runs only when ENTITY_TYPES is registered.
     */
    private static RegistrySupplier<class_1299<KorokEntity>> korok(String id, class_1299.class_4049<KorokEntity> factory) {
        return ENTITY_TYPES.register(id, () -> class_1299.class_1300.method_5903(factory, class_1311.field_6294).method_17687(0.5F, 0.9F).method_5905(id));
    }

    /**
     * Registers the types, then their default attributes, which read the config, and spawn rules.
     */
    public static void register() {
        // Placed before the attribute and spawn calls so that the suppliers they receive point at
        // registered types.
        ENTITY_TYPES.register();

        // Each method reference is passed as the attribute source for one type; all twenty living
        // types get one here and the projectile types get none.
        EntityAttributeRegistry.register(BOKOBLIN, Bokoblin::createAttributes);
        EntityAttributeRegistry.register(CHUCHU, Chuchu::createAttributes);
        EntityAttributeRegistry.register(CHUCHU_RED, ChuchuRed::createAttributes);
        EntityAttributeRegistry.register(CHUCHU_WHITE, ChuchuWhite::createAttributes);
        EntityAttributeRegistry.register(CHUCHU_YELLOW, ChuchuYellow::createAttributes);
        EntityAttributeRegistry.register(KEESE, Keese::createAttributes);
        // The three elemental Keese share createElementalAttributes instead of
        // Keese::createAttributes, so their attributes are set separately from the plain KEESE.
        EntityAttributeRegistry.register(FIRE_KEESE, ElementalKeese::createElementalAttributes);
        EntityAttributeRegistry.register(ICE_KEESE, ElementalKeese::createElementalAttributes);
        EntityAttributeRegistry.register(ELECTRIC_KEESE, ElementalKeese::createElementalAttributes);
        EntityAttributeRegistry.register(LIZALFOS, Lizalfos::createAttributes);
        EntityAttributeRegistry.register(STALMOBLIN, Stalmoblin::createAttributes);
        EntityAttributeRegistry.register(HINOX, Hinox::createAttributes);
        EntityAttributeRegistry.register(GUARDIAN_STALKER, GuardianStalker::createAttributes);
        EntityAttributeRegistry.register(MASTER_KOHGA, MasterKohga::createAttributes);
        EntityAttributeRegistry.register(FAIRY, FairyEntity::createAttributes);
        // The four Korok types share KorokEntity::createAttributes, including KOROK_BACKPACK,
        // which gets no spawn placement below.
        EntityAttributeRegistry.register(KOROK_MAPLE, KorokEntity::createAttributes);
        EntityAttributeRegistry.register(KOROK_HEART, KorokEntity::createAttributes);
        EntityAttributeRegistry.register(KOROK_TALL, KorokEntity::createAttributes);
        EntityAttributeRegistry.register(KOROK_BACKPACK, KorokEntity::createAttributes);
        EntityAttributeRegistry.register(HESTU, HestuEntity::createAttributes);

        // FAIRY is the only type given field_19350; the three Koroks and Hestu below use
        // field_6317, and all five use field_13203 with a predicate from their own class.
        SpawnPlacementsRegistry.register(FAIRY, class_1317.class_1319.field_19350, class_2902.class_2903.field_13203, FairyEntity::checkFairySpawnRules);
        // KOROK_BACKPACK has no line in this group, so this method gives it no spawn placement;
        // the other three Koroks share checkKorokSpawnRules.
        SpawnPlacementsRegistry.register(KOROK_MAPLE, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, KorokEntity::checkKorokSpawnRules);
        SpawnPlacementsRegistry.register(KOROK_HEART, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, KorokEntity::checkKorokSpawnRules);
        SpawnPlacementsRegistry.register(KOROK_TALL, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, KorokEntity::checkKorokSpawnRules);
        SpawnPlacementsRegistry.register(HESTU, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, HestuEntity::checkHestuSpawnRules);
    }
}
