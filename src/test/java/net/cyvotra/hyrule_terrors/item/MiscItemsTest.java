/*
 * Checks a handful of items: placing a Bokoblin head on the player or on the ground, a rupee
 * tooltip, repair materials and maximum durability. repairs asks an item whether a stack of one
 * material can repair a fresh stack of that item. Each test makes its own player or stacks, and
 * the repair test first calls TestGame.forge.
 */
package net.cyvotra.hyrule_terrors.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.Test;

class MiscItemsTest {

    @Test
    void bokoblinHeadGoesOnAnEmptyHeadOrOnTheGround() {
        class_3222 player = TestGame.freshPlayer();
        class_3218 world = (class_3218) player.method_37908();
        class_1799 heads = new class_1799(ItemRegistry.BOKOBLIN_HEAD.get(), 3);
        player.method_6122(class_1268.field_5808, heads);

        // The first use puts one head in the empty head slot, taking the stack from 3 to 2. The
        // second use, with the slot taken, must leave the count at 2.
        player.field_13974.method_14256(player, world, heads, class_1268.field_5808);
        assertTrue(player.method_6118(class_1304.field_6169).method_31574(ItemRegistry.BOKOBLIN_HEAD.get()));
        assertEquals(2, heads.method_7947());
        player.field_13974.method_14256(player, world, heads, class_1268.field_5808);
        assertEquals(2, heads.method_7947(), "a worn head is never swapped");

        // The click aims at the centre of the top face of (0, 63, 3), so the head is placed in the
        // block above, at (0, 64, 3). The stack drops from 2 to 1.
        class_2338 ground = new class_2338(0, 63, 3);
        player.field_13974.method_14262(player, world, heads, class_1268.field_5808,
                new class_3965(class_243.method_24953(ground), class_2350.field_11036, ground, false));
        assertTrue(world.method_8320(ground.method_10084()).method_27852(BlockRegistry.BOKOBLIN_HEAD.get()));
        assertEquals(class_2350.field_11043, world.method_8320(ground.method_10084()).method_11654(net.cyvotra.hyrule_terrors.block.BokoblinHeadBlock.FACING),
                "it faces the player who looks south");
        assertEquals(1, heads.method_7947());
    }

    @Test
    void aRupeeTooltipShowsItsValue() {
        class_1799 rupee = new class_1799(ItemRegistry.RUPEE_RED.get());
        List<class_2561> tooltip = new ArrayList<>();
        // The world argument is null here, so the tooltip must not need one. The red rupee's first
        // line must carry 20 as its argument.
        rupee.method_7909().method_7851(rupee, null, tooltip, class_1836.field_41070);
        assertTrue(tooltip.get(0).toString().contains("args=[20]"), tooltip.toString());
    }

    private static boolean repairs(class_1792 item, class_1792 material) {
        // Both stacks are new, so only the item types decide the answer, not damage or any stored
        // data.
        return item.method_7878(new class_1799(item), new class_1799(material));
    }

    @Test
    void eachItemRepairsWithItsOwnMaterials() {
        // This runs before any repair check in this test.
        TestGame.forge();
        assertTrue(repairs(ItemRegistry.KNIGHT_CHESTPLATE.get(), ItemRegistry.STEEL.get()));
        // Steel repairs the Knight chestplate but diamond does not, so this repair list replaces
        // the material's own ingredient.
        assertFalse(repairs(ItemRegistry.KNIGHT_CHESTPLATE.get(), class_1802.field_8477), "steel only, not the material's diamond");
        assertTrue(repairs(ItemRegistry.ZORA_BOOTS.get(), ItemRegistry.CHUCHU_JELLY.get()));
        assertTrue(repairs(ItemRegistry.EVIL_SPIRIT_HELMET.get(), ItemRegistry.CHUCHU_JELLY_RED.get()));
        assertTrue(repairs(ItemRegistry.KOHGA_MASK.get(), ItemRegistry.RUPEE_RED.get()));
        assertTrue(repairs(ItemRegistry.FOREST_DWELLERS_SWORD.get(), ItemRegistry.KOROK_SEED.get()));
        // The sword accepts three materials: its Korok seed, its iron tier and a log.
        assertTrue(repairs(ItemRegistry.FOREST_DWELLERS_SWORD.get(), class_1802.field_8620), "and by its iron tier");
        assertTrue(repairs(ItemRegistry.FOREST_DWELLERS_SWORD.get(), class_1802.field_8583), "and by a log");
        assertTrue(repairs(ItemRegistry.SPIKED_MOBLIN_CLUB.get(), class_1802.field_8118), "planks");
        assertTrue(repairs(ItemRegistry.FOREST_DWELLERS_BOW.get(), ItemRegistry.KOROK_SEED.get()));
        assertTrue(repairs(ItemRegistry.ANCIENT_SHIELD.get(), ItemRegistry.ANCIENT_GEAR.get()));
        assertTrue(repairs(ItemRegistry.BOULDER_BREAKER.get(), class_1802.field_22020));
        assertTrue(repairs(ItemRegistry.EARTHWAKE_SCROLL.get(), class_1802.field_27063));
        assertTrue(repairs(ItemRegistry.BOKOBLIN_ARM.get(), class_1802.field_8606), "the Bokoblin tier's ingredient");
        assertFalse(repairs(ItemRegistry.BOKOBLIN_ARM.get(), ItemRegistry.RUPEE.get()));
        // Maximum durability is 101 for the Bokoblin arm and 450 for the spiked club.
        assertEquals(101, new class_1799(ItemRegistry.BOKOBLIN_ARM.get()).method_7936());
        assertEquals(450, new class_1799(ItemRegistry.SPIKED_MOBLIN_CLUB.get()).method_7936());
    }
}
