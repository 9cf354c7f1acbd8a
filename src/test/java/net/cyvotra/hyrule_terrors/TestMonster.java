/*
 * Gives the item tests a minimal living, hostile-marked creature. TYPE is built once from the
 * constructor reference with a 0.6 by 1.95 size. spawn places a new one at SURFACE_Y over x, z and
 * adds it to the world.
 */
package net.cyvotra.hyrule_terrors;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1569;
import net.minecraft.class_1937;
import net.minecraft.class_5134;
import net.minecraft.class_5135;

/**
 * A plain hostile creature with 40 health for the items to hit.
 */
public class TestMonster extends class_1309 implements class_1569 {
    public static final class_1299<TestMonster> TYPE =
            class_1299.class_1300.<TestMonster>method_5903(TestMonster::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_5905("test_monster");

    static {
        // Runs at class initialization, after TYPE is assigned, because static members initialize
        // in text order. It starts from the living-entity defaults and sets one attribute to 40.
        class_5135.register(TYPE, class_1309.method_26827().method_26868(class_5134.field_23716, 40.0).method_26866());
    }

    public TestMonster(class_1299<TestMonster> type, class_1937 world) {
        super(type, world);
    }

    /** Spawns one at the block column's ground. */
    public static TestMonster spawn(class_1937 world, double x, double z) {
        TestMonster monster = new TestMonster(TYPE, world);
        monster.method_5814(x, class_1937.SURFACE_Y, z);
        world.method_8649(monster);
        return monster;
    }
}
