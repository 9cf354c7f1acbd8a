/*
 * Checks that DrySurfaceJigsawStructure finds a start for chunk 0,0 only when the ground under its
 * single 9×5×9 piece and a one-block rim stands above sea level. It builds the structure from a
 * one-piece pool and lays blocks at y 64 over that area. It then asks method_38676 for a start,
 * digs one corner column down and asks again.
 */
package net.cyvotra.hyrule_terrors.world;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;

import net.cyvotra.hyrule_terrors.TestGame;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2902;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_5819;
import net.minecraft.class_6121;
import net.minecraft.class_6880;
import net.minecraft.class_7138;
import org.junit.jupiter.api.Test;

class DrySurfaceJigsawStructureTest {

    @Test
    void aStartIsKeptOnFlatDryLandAndRefusedWhereLandLiesUnderSeaLevel() {
        class_3218 world = TestGame.freshServer().method_30002();
        // The piece covers 9 by 9 columns, x and z from 0 to 8, so with the rim the loop below
        // covers -1 to 9.
        class_3785 pool = new class_3785(List.of(Pair.of(new class_3784(new class_2382(9, 5, 9)), 1)));
        DrySurfaceJigsawStructure structure = new DrySurfaceJigsawStructure(new class_3195.class_7302(),
                new class_6880.class_6883<>(pool), Optional.empty(), 1, class_6121.field_31536, false,
                Optional.of(class_2902.class_2903.field_13194), 80);
        class_3195.class_7149 chunk = new class_3195.class_7149(world.method_14178().method_12129(), new class_7138(),
                class_5819.method_43049(0L), new class_1923(0, 0), world);
        // One block of land above the world's ground, which lies at sea level, under the piece and a block round it.
        for (int x = -1; x <= 9; x++) {
            for (int z = -1; z <= 9; z++) {
                world.method_8501(new class_2338(x, 64, z), class_2246.field_10340.method_9564());
            }
        }
        assertTrue(structure.method_38676(chunk).isPresent());

        // Clearing y 64 and 63 at corner -1,-1 leaves that column lower than sea level, so the
        // start is refused.
        world.method_8501(new class_2338(-1, 64, -1), class_2246.field_10124.method_9564());
        world.method_8501(new class_2338(-1, 63, -1), class_2246.field_10124.method_9564());
        assertTrue(structure.method_38676(chunk).isEmpty(), "a corner under sea level");
    }
}
