/*
 * Client setup that the loader entry point calls as separate steps: one-time client hooks, entity
 * renderers, block-entity renderers, AzureLib item and armor renderers, then item model
 * predicates. Renderer registration goes through two functional interfaces. Each loader passes in
 * its own registration method as a method reference, and this code only pairs each type with a
 * factory. Every registration resolves its entity type, block-entity type or item with get() at
 * the moment it runs, so the registered content must exist before these methods are called. The
 * class holds no state; each method is a fixed list of registrations.
 */
package net.cyvotra.hyrule_terrors;

import dev.architectury.registry.item.ItemPropertiesRegistry;

import mod.azure.azurelib.render.armor.AzArmorRendererRegistry;
import mod.azure.azurelib.render.item.AzItemRendererRegistry;

import net.cyvotra.hyrule_terrors.block.client.CookingPotRenderer;
import net.cyvotra.hyrule_terrors.block.client.HestusGiftBlockRenderer;
import net.cyvotra.hyrule_terrors.bloodmoon.BloodMoonClientState;
import net.cyvotra.hyrule_terrors.entity.client.renderer.AncientArrowRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.BokoblinRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.ChuchuRedRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.ChuchuRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.ChuchuWhiteRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.ChuchuYellowRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.EarthwakeWaveRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.FairyRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.GuardianLaserRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.GuardianStalkerRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.HestuRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.HinoxRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.KeeseRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.KohgaBoulderRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.KorokRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.LizalfosRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.MasterKohgaRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.StalmoblinRenderer;
import net.cyvotra.hyrule_terrors.entity.client.renderer.WindSlashRenderer;
import net.cyvotra.hyrule_terrors.entity.mobs.KorokVariant;
import net.cyvotra.hyrule_terrors.fairy.GreatFairyMusicController;
import net.cyvotra.hyrule_terrors.horse.AncientHorseClient;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.BarbarianArmorRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.EvilSpiritRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.HeroSetRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.KnightArmorRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.KohgaMaskRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.PhantomArmorRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.StealthArmorRenderer;
import net.cyvotra.hyrule_terrors.item.armor.client.renderer.ZoraArmorRenderer;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.BokoblinArmRenderer;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.ForestDwellersSwordRenderer;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.HestusGiftItemRenderer;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.KorokSatchelRenderer;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.SpikedMoblinClubRenderer;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.WindcleaverRenderer;
import net.cyvotra.hyrule_terrors.kohga.KohgaHudOverlay;
import net.cyvotra.hyrule_terrors.kohga.KohgaMusicController;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_437;
import net.minecraft.class_5614;
import net.minecraft.class_5617;
import net.minecraft.class_953;

/**
 * Client initialization shared by the loader entry points.
 *
 * Loader-specific registration calls are passed in through
 * {@link EntityRendererSink} / {@link BlockEntityRendererSink} so this class
 * stays independent of each loader's client API.
 */
public class HyruleTerrorsClientMod {

    /**
     * One-time client-side initialization.
     */
    public static void initClient() {
        // Passes a reference to the static method on class_437, not its current result, so
        // TooltipHelper can query the shift state each time it builds a tooltip instead of
        // capturing one value at startup.
        TooltipHelper.setShiftSupplier(class_437::method_25442);
        // Each feature sets up its own client hooks here; none of these calls takes an argument or
        // hands a result to the next.
        BloodMoonClientState.initClient();
        GreatFairyMusicController.initClient();
        AncientHorseClient.initClient();
        KohgaHudOverlay.initClient();
        KohgaMusicController.initClient();
    }

    /**
     * Loader-provided target for entity-renderer registrations.
     */
    @FunctionalInterface
    public interface EntityRendererSink {
        /**
         * Binds a renderer factory to an entity type.
         */
        <T extends class_1297> void register(class_1299<? extends T> type, class_5617<T> factory);
    }

    /**
     * Block-entity counterpart of EntityRendererSink. The bounds let a factory built for T serve
     * any block-entity type whose class is T or a subtype, and the Fabric client fills it with
     * class_5616::method_32144.
     */
    @FunctionalInterface
    public interface BlockEntityRendererSink {
        <T extends class_2586> void register(class_2591<? extends T> type, class_5614<T> factory);
    }

    /**
     * Register the entity renderers.
     */
    public static void registerEntityRenderers(EntityRendererSink sink) {
        // Entity types whose renderer needs only the context use a constructor reference; types
        // that share a renderer class get a lambda that fixes the extra constructor argument, such
        // as a texture, a variant or a flag.
        sink.register(EntityRegistry.BOKOBLIN.get(), BokoblinRenderer::new);
        sink.register(EntityRegistry.CHUCHU.get(), ChuchuRenderer::new);
        sink.register(EntityRegistry.CHUCHU_RED.get(), ChuchuRedRenderer::new);
        sink.register(EntityRegistry.CHUCHU_YELLOW.get(), ChuchuYellowRenderer::new);
        sink.register(EntityRegistry.CHUCHU_WHITE.get(), ChuchuWhiteRenderer::new);
        sink.register(EntityRegistry.LIZALFOS.get(), LizalfosRenderer::new);
        sink.register(EntityRegistry.STALMOBLIN.get(), StalmoblinRenderer::new);
        sink.register(EntityRegistry.HINOX.get(), HinoxRenderer::new);
        sink.register(EntityRegistry.GUARDIAN_STALKER.get(), GuardianStalkerRenderer::new);
        sink.register(EntityRegistry.GUARDIAN_LASER.get(), GuardianLaserRenderer::new);
        sink.register(EntityRegistry.ANCIENT_ARROW.get(), AncientArrowRenderer::new);
        // The Hinox boulder has no renderer class of its own and reuses class_953 with arguments
        // 2.2F and true; the sword beam below uses the same class with 1.5F.
        sink.register(EntityRegistry.HINOX_BOULDER.get(),
                ctx -> new class_953<>(ctx, 2.2F, true));
        sink.register(EntityRegistry.FAIRY.get(), FairyRenderer::new);
        sink.register(EntityRegistry.KEESE.get(), KeeseRenderer::new);
        // The three elemental keese types share KeeseRenderer and differ only in the texture
        // constant; the plain keese above uses the single-argument constructor.
        sink.register(EntityRegistry.FIRE_KEESE.get(),
                ctx -> new KeeseRenderer(ctx, KeeseRenderer.FIRE_TEXTURE));
        sink.register(EntityRegistry.ICE_KEESE.get(),
                ctx -> new KeeseRenderer(ctx, KeeseRenderer.ICE_TEXTURE));
        sink.register(EntityRegistry.ELECTRIC_KEESE.get(),
                ctx -> new KeeseRenderer(ctx, KeeseRenderer.ELECTRIC_TEXTURE));
        sink.register(EntityRegistry.SWORD_BEAM.get(),
                ctx -> new class_953<>(ctx, 1.5F, true));
        // All four korok entity types share KorokRenderer; the KorokVariant passed in is the only
        // thing that separates them.
        sink.register(EntityRegistry.KOROK_MAPLE.get(),
                ctx -> new KorokRenderer(ctx, KorokVariant.MAPLE));
        sink.register(EntityRegistry.KOROK_HEART.get(),
                ctx -> new KorokRenderer(ctx, KorokVariant.HEART));
        sink.register(EntityRegistry.KOROK_TALL.get(),
                ctx -> new KorokRenderer(ctx, KorokVariant.TALL));
        sink.register(EntityRegistry.KOROK_BACKPACK.get(),
                ctx -> new KorokRenderer(ctx, KorokVariant.BACKPACK));
        sink.register(EntityRegistry.HESTU.get(), HestuRenderer::new);
        // Spiky and iron boulders share KohgaBoulderRenderer; the flag selects the iron variant.
        sink.register(EntityRegistry.MASTER_KOHGA.get(), MasterKohgaRenderer::new);
        sink.register(EntityRegistry.KOHGA_SPIKY_BOULDER.get(),
                ctx -> new KohgaBoulderRenderer(ctx, false));
        sink.register(EntityRegistry.KOHGA_IRON_BOULDER.get(),
                ctx -> new KohgaBoulderRenderer(ctx, true));
        sink.register(EntityRegistry.WIND_SLASH.get(), WindSlashRenderer::new);
        sink.register(EntityRegistry.EARTHWAKE_WAVE.get(), EarthwakeWaveRenderer::new);
    }

    /**
     * Register block-entity renderers.
     */
    public static void registerBlockEntityRenderers(BlockEntityRendererSink sink) {
        // Both constructors serve directly as class_5614 factories, so each must accept the
        // context that factory type supplies, and each block-entity type must already be
        // registered in BlockRegistry when get() runs.
        sink.register(BlockRegistry.COOKING_POT_BE.get(), CookingPotRenderer::new);
        sink.register(BlockRegistry.HESTUS_GIFT_BE.get(), HestusGiftBlockRenderer::new);
    }

    /**
     * AzureLib renderers for the animated items and armor sets.
     */
    public static void initClientAzRenders() {
        // Custom item renderers.
        AzItemRendererRegistry.register(ItemRegistry.BOKOBLIN_ARM.get(), BokoblinArmRenderer::new);
        // AzItemRendererRegistry receives a factory per item, not a renderer instance, and each of
        // these weapon items has its own renderer class.
        AzItemRendererRegistry.register(ItemRegistry.SPIKED_MOBLIN_CLUB.get(), SpikedMoblinClubRenderer::new);
        AzItemRendererRegistry.register(ItemRegistry.FOREST_DWELLERS_SWORD.get(), ForestDwellersSwordRenderer::new);
        AzItemRendererRegistry.register(ItemRegistry.KOROK_SATCHEL.get(), KorokSatchelRenderer::new);
        AzItemRendererRegistry.register(ItemRegistry.WINDCLEAVER.get(), WindcleaverRenderer::new);
        // This item is read from BlockRegistry, not ItemRegistry, so that is where to find it when
        // changing its renderer.
        AzItemRendererRegistry.register(BlockRegistry.HESTUS_GIFT_ITEM.get(), HestusGiftItemRenderer::new);
        // Armor renderers.
        AzArmorRendererRegistry.register(ZoraArmorRenderer::new,
                ItemRegistry.ZORA_HELMET.get(),
                ItemRegistry.ZORA_CHESTPLATE.get(),
                ItemRegistry.ZORA_LEGGINGS.get(),
                ItemRegistry.ZORA_BOOTS.get());
        // Armor renderers are registered once per set, with every piece of the set as trailing
        // arguments, so a set's helmet, chestplate, leggings and boots share one renderer factory;
        // a new piece has to be appended to its set's call.
        AzArmorRendererRegistry.register(EvilSpiritRenderer::new,
                ItemRegistry.EVIL_SPIRIT_HELMET.get(),
                ItemRegistry.EVIL_SPIRIT_CHESTPLATE.get(),
                ItemRegistry.EVIL_SPIRIT_LEGGINGS.get(),
                ItemRegistry.EVIL_SPIRIT_BOOTS.get());
        AzArmorRendererRegistry.register(BarbarianArmorRenderer::new,
                ItemRegistry.BARBARIAN_HELMET.get(),
                ItemRegistry.BARBARIAN_CHESTPLATE.get(),
                ItemRegistry.BARBARIAN_LEGGINGS.get(),
                ItemRegistry.BARBARIAN_BOOTS.get());
        AzArmorRendererRegistry.register(KnightArmorRenderer::new,
                ItemRegistry.KNIGHT_HELMET.get(),
                ItemRegistry.KNIGHT_CHESTPLATE.get(),
                ItemRegistry.KNIGHT_LEGGINGS.get(),
                ItemRegistry.KNIGHT_BOOTS.get());
        AzArmorRendererRegistry.register(PhantomArmorRenderer::new,
                ItemRegistry.PHANTOM_HELMET.get(),
                ItemRegistry.PHANTOM_CHESTPLATE.get(),
                ItemRegistry.PHANTOM_LEGGINGS.get(),
                ItemRegistry.PHANTOM_BOOTS.get());
        AzArmorRendererRegistry.register(HeroSetRenderer::new,
                ItemRegistry.HERO_HELMET.get(),
                ItemRegistry.HERO_CHESTPLATE.get(),
                ItemRegistry.HERO_LEGGINGS.get(),
                ItemRegistry.HERO_BOOTS.get());
        AzArmorRendererRegistry.register(StealthArmorRenderer::new,
                ItemRegistry.STEALTH_HELMET.get(),
                ItemRegistry.STEALTH_CHESTPLATE.get(),
                ItemRegistry.STEALTH_LEGGINGS.get(),
                ItemRegistry.STEALTH_BOOTS.get());
        // Single-piece mask.
        AzArmorRendererRegistry.register(KohgaMaskRenderer::new,
                ItemRegistry.KOHGA_MASK.get());
    }

    /**
     * Register item model predicates for shield blocking and bow pulling.
     */
    public static void registerItemProperties() {
        // Shields — show the blocking model while the holder is using the shield.
        ItemPropertiesRegistry.register(ItemRegistry.HYLIAN_SHIELD.get(),
                new class_2960("blocking"),
                (stack, level, entity, seed) -> entity != null
                        && entity.method_6115()
                        && entity.method_6030() == stack ? 1.0F : 0.0F);
        // Same predicate as the Hylian Shield. It yields 1.0 only when the holder is non-null,
        // reports method_6115 true, and has this very stack, by reference, as method_6030. A
        // second shield stack on the same holder therefore stays at 0.0. The null check comes
        // first, so the later calls never run on null.
        ItemPropertiesRegistry.register(ItemRegistry.ANCIENT_SHIELD.get(),
                new class_2960("blocking"),
                (stack, level, entity, seed) -> entity != null
                        && entity.method_6115()
                        && entity.method_6030() == stack ? 1.0F : 0.0F);
        // Bows — publish a fractional "pull" value plus a "pulling" gate.
        ItemPropertiesRegistry.register(ItemRegistry.ANCIENT_BOW.get(),
                new class_2960("pull"),
                (stack, level, entity, seed) -> {
                    // Unlike the pulling gate, this check does not consult method_6115; it returns
                    // 0.0 when there is no holder or when the holder's method_6030 is a different
                    // stack.
                    if (entity == null || entity.method_6030() != stack) return 0.0F;
                    // The stack's method_7935 minus the holder's method_6014 is divided by 20, so
                    // a difference of 10 gives 0.5 and 20 gives 1.0; nothing here clamps it, so a
                    // difference of 30 gives 1.5.
                    return (stack.method_7935() - entity.method_6014()) / 20.0F;
                });
        // The same item gets a second predicate under another name, so models can gate on pulling
        // being 1.0 and then pick a frame by the pull value.
        ItemPropertiesRegistry.register(ItemRegistry.ANCIENT_BOW.get(),
                new class_2960("pulling"),
                (stack, level, entity, seed) -> entity != null
                        && entity.method_6115()
                        && entity.method_6030() == stack ? 1.0F : 0.0F);
        // Forest Dweller's Bow — same pull formula as the Ancient Bow.
        ItemPropertiesRegistry.register(ItemRegistry.FOREST_DWELLERS_BOW.get(),
                new class_2960("pull"),
                (stack, level, entity, seed) -> {
                    // This is a copy of the Ancient Bow pull lambda rather than a shared one, so
                    // any change to the pull formula must be made in both places.
                    if (entity == null || entity.method_6030() != stack) return 0.0F;
                    return (stack.method_7935() - entity.method_6014()) / 20.0F;
                });
        // Pulling gate identical to the Ancient Bow's, built from the same three checks as the
        // shield predicates.
        ItemPropertiesRegistry.register(ItemRegistry.FOREST_DWELLERS_BOW.get(),
                new class_2960("pulling"),
                (stack, level, entity, seed) -> entity != null
                        && entity.method_6115()
                        && entity.method_6030() == stack ? 1.0F : 0.0F);
    }
}
