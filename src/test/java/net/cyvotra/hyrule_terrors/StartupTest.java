/*
 * Checks what a start of the mod leaves in the game's registries. One test starts the shared Forge
 * game through TestGame.forge and compares the mod's own ids in three registries with fixed lists
 * and registered objects. Another starts Forge and Fabric each in a fresh class loader, compares
 * what Launch prints for both, and reads the Fabric start's pool map by reflection. The last asks
 * each build's injected platform class which target it reports. ownIds and registered turn a
 * registry or a loader into values that compare with plain equality.
 */
package net.cyvotra.hyrule_terrors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.cyvotra.hyrule_terrors.registry.EffectRegistry;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.cyvotra.hyrule_terrors.world.DrySurfaceJigsawStructure;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartupTest {

    /**
     * Keeps only ids whose namespace equals MOD_ID and returns their paths in the order the
     * registry's id collection yields them. The callers compare whole lists, so that order matters
     * as much as the contents.
     */
    private static List<String> ownIds(class_2378<?> registry) {
        return registry.method_10235().stream()
                .filter(id -> id.method_12836().equals(HyruleTerrorsMod.MOD_ID))
                .map(class_2960::method_12832)
                .toList();
    }

    @Test
    void forgeStartRegistersSoundsEffectsAndStructureType() {
        TestGame.forge();

        // The comparison is order-sensitive. The same seventeen sound paths in another order would
        // still fail it.
        assertEquals(List.of("ambient.blood_moon_rise", "ambient.fairy_upgrade", "ambient.fairy_catch",
                "ambient.fairy_revive", "entity.hinox.eye_crit", "music_disc.great_fairy_fountain",
                "music_disc.master_kohga", "block.cooking_pot.jingle", "block.cooking_pot.success",
                "block.cooking_pot.dubious", "entity.guardian_stalker.awaken", "entity.guardian_stalker.lock",
                "entity.guardian_stalker.laser", "entity.guardian_stalker.parry",
                "entity.guardian_stalker.leg_break", "entity.ancient_arrow.hit", "item.ancient_whistle.call"),
                ownIds(class_7923.field_41172));
        // The id that the GUARDIAN_LASER holder's value reports must equal modResource of the same
        // path. It is not enough that some sound with that path exists.
        assertEquals(SoundRegistry.GUARDIAN_LASER.get().method_14833(),
                HyruleTerrorsMod.modResource("entity.guardian_stalker.laser"));

        assertEquals(List.of("shock_resistance", "frost_resistance"), ownIds(class_7923.field_41174));
        // assertSame rather than assertEquals: the holder and the registry lookup must yield the
        // very same effect object.
        assertSame(EffectRegistry.FROST_RESISTANCE.get(),
                class_7923.field_41174.method_10223(HyruleTerrorsMod.modResource("frost_resistance")));

        // The type registered under dry_jigsaw must hand back the exact CODEC instance of
        // DrySurfaceJigsawStructure.
        assertSame(DrySurfaceJigsawStructure.CODEC,
                class_7923.field_41147.method_10223(HyruleTerrorsMod.modResource("dry_jigsaw")).codec());
    }

    /** What a start in its own class loader registered, as Launch prints it. */
    private static String registered(ClassLoader game) throws ReflectiveOperationException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Launch is looked up by name in the given loader, so the copy that loader started does
        // the printing. Calling standin.Launch directly would reach this test's own copy instead.
        game.loadClass("standin.Launch").getMethod("printRegistered", java.io.PrintStream.class).invoke(null, new java.io.PrintStream(out));
        return out.toString();
    }

    @Test
    void theFabricStartRegistersWhatTheForgeStartDoesAndFillsTheTraderPools() throws Exception {
        // The Fabric loader is kept because the pool map below is read from it. Its parent is the
        // platform loader, so none of the classpath classes are shared with an earlier start.
        ClassLoader fabric = TestGame.restart("fabric");
        // The Forge start's printout must match the Fabric start's exactly.
        assertEquals(registered(TestGame.restart("forge")), registered(fabric));
        // The static field is read through the Fabric loader's own copy of the class. The same
        // read through this test's loader would show a different copy's state. Key 1 must then
        // hold 16 entries and key 2 must hold 4.
        java.util.Map<?, ?> pools = (java.util.Map<?, ?>) fabric.loadClass("net.minecraft.class_3853").getField("field_17724").get(null);
        assertEquals(16, ((Object[]) pools.get(1)).length);
        assertEquals(4, ((Object[]) pools.get(2)).length);
    }

    @Test
    void eachBuildReportsItsOwnPlatform() {
        // Each injected platform class belongs to one build and must report its own target name.
        assertEquals("forge", architectury_inject_hyrule_terrors_common_b060fb4c293e451191b3510f8dd0e4b2_1b9beaaeed74b8d633d32e6052f553f0fe4895a6de34177205e1a783d255123aHyrule_Terrorscommon2701201devjar.PlatformMethods.getCurrentTarget());
        assertEquals("fabric", architectury_inject_hyrule_terrors_common_b060fb4c293e451191b3510f8dd0e4b2_bb8376d913ce7833f53c89c4a77225ffe3ecf5ddfed3f94aef8fd0aded7eec73Hyrule_Terrorscommon3001201devjar.PlatformMethods.getCurrentTarget());
    }
}
