/*
 * Declares the mod's sound entries on an Architectury deferred register. Each static field calls
 * the private register(String) helper during class initialisation, and that helper only queues a
 * supplier. Nothing reaches the game registry until register() runs SOUNDS.register(). Calling
 * register() first initialises the class, so every field above is queued by the time the register
 * fires.
 */
package net.cyvotra.hyrule_terrors.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7924;

/**
 * Declares all mod sound events.
 *
 * <p>Sound categories:
 * <ul>
 *   <li>{@code ambient.*}        – fairy and event stingers</li>
 *   <li>{@code entity.*}         – mob-specific audio cues</li>
 *   <li>{@code music_disc.*}     – jukebox records</li>
 *   <li>{@code block.*}          – cooking pot</li>
 *   <li>{@code item.*}           – item sounds</li>
 * </ul>
 */
public final class SoundRegistry {

    /**
     * Bound to the "hyrule_terrors" namespace and the class_7924.field_41225 registry key; every
     * entry below goes through this single register, so it must be registered once during mod
     * setup.
     */
    public static final DeferredRegister<class_3414> SOUNDS =
            DeferredRegister.create("hyrule_terrors", class_7924.field_41225);

    // ── Ambient ──────────────────────────────────────────────────────

    public static final RegistrySupplier<class_3414> BLOOD_MOON_RISE      = register("ambient.blood_moon_rise");
    public static final RegistrySupplier<class_3414> FAIRY_UPGRADE        = register("ambient.fairy_upgrade");
    public static final RegistrySupplier<class_3414> FAIRY_CATCH          = register("ambient.fairy_catch");
    public static final RegistrySupplier<class_3414> FAIRY_REVIVE         = register("ambient.fairy_revive");

    // ── Entity creature cues ──────────────────────────────────────────

    public static final RegistrySupplier<class_3414> HINOX_EYE_CRIT       = register("entity.hinox.eye_crit");

    // ── Music discs ───────────────────────────────────────────────────

    public static final RegistrySupplier<class_3414> MUSIC_DISC_GREAT_FAIRY = register("music_disc.great_fairy_fountain");
    public static final RegistrySupplier<class_3414> MUSIC_DISC_MASTER_KOHGA = register("music_disc.master_kohga");

    // ── Cooking ───────────────────────────────────────────────────────

    public static final RegistrySupplier<class_3414> COOKING_JINGLE       = register("block.cooking_pot.jingle");
    public static final RegistrySupplier<class_3414> COOKING_SUCCESS      = register("block.cooking_pot.success");
    public static final RegistrySupplier<class_3414> COOKING_DUBIOUS      = register("block.cooking_pot.dubious");

    // ── Guardian ─────────────────────────────────────────────────────

    public static final RegistrySupplier<class_3414> GUARDIAN_AWAKEN      = register("entity.guardian_stalker.awaken");
    public static final RegistrySupplier<class_3414> GUARDIAN_LOCK        = register("entity.guardian_stalker.lock");
    /** Laser fire sound. */
    public static final RegistrySupplier<class_3414> GUARDIAN_LASER       = register("entity.guardian_stalker.laser");
    public static final RegistrySupplier<class_3414> GUARDIAN_PARRY       = register("entity.guardian_stalker.parry");
    public static final RegistrySupplier<class_3414> GUARDIAN_LEG_BREAK   = register("entity.guardian_stalker.leg_break");

    // ── Ancient weapons ──────────────────────────────────────────────

    public static final RegistrySupplier<class_3414> ANCIENT_ARROW_HIT    = register("entity.ancient_arrow.hit");

    public static final RegistrySupplier<class_3414> ANCIENT_WHISTLE      = register("item.ancient_whistle.call");

    // ── Registration helper ───────────────────────────────────────────

    private static RegistrySupplier<class_3414> register(String soundId) {
        // The same soundId string becomes the sound's location path here and the registry entry
        // name on the next line, so the two always match; "ambient.fairy_catch", for example,
        // gives modResource("ambient.fairy_catch").
        class_2960 id = HyruleTerrorsMod.modResource(soundId);
        // Only the supplier is stored; the lambda captures id and builds the class_3414 when the
        // deferred register fires, and the returned RegistrySupplier gives that object afterwards.
        return SOUNDS.register(soundId, () -> class_3414.method_47908(id));
    }

    /**
     * Shares its name with the private helper but takes no arguments; call it once from mod
     * initialisation to submit every queued sound.
     */
    public static void register() {
        SOUNDS.register();
    }

    private SoundRegistry() {}
}
