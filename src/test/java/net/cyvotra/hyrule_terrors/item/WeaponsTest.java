/*
 * Checks the mod weapons' special attacks, durability use, cooldowns, projectiles and mining. Each
 * test gets a fresh server and player. hold puts a stack in the main hand and returns that same
 * object, and use fires the use call on whatever the main hand holds, so durability changes can be
 * read on the returned stack. Spawned test monsters start at 40 health, which the damage sums
 * below subtract from.
 */
package net.cyvotra.hyrule_terrors.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.TestMonster;
import net.cyvotra.hyrule_terrors.entity.projectile.AncientArrowEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.EarthwakeWaveEntity;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    private class_1799 hold(class_1799 stack) {
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    private void use() {
        // The main hand is read again on every call, so use acts on the current held stack even
        // after hold has replaced it.
        player.field_13974.method_14256(player, world, player.method_6047(), class_1268.field_5808);
    }

    @Test
    void earthwakeWaveErruptsUnderTheTargetAhead() {
        // The target stands 8.5 ahead. One use must create exactly one wave inside a 40-by-40 box
        // around the origin, cost 1 durability and start the cooldown.
        TestMonster target = TestMonster.spawn(world, 0.5, 8.5);
        class_1799 scroll = hold(new class_1799(ItemRegistry.EARTHWAKE_SCROLL.get()));
        use();
        assertEquals(1, world.method_8390(EarthwakeWaveEntity.class, new class_238(-20, 0, -20, 20, 100, 20), e -> true).size());
        assertEquals(1, scroll.method_7919());
        assertTrue(player.method_7357().method_7904(scroll.method_7909()));

        TestGame.tick(server, 20);
        // After twenty ticks the wave has dealt 12, so 40 − 12 = 28. The target must also carry
        // field_5909 and be lifted above y 66.
        assertEquals(40.0F - 12.0F, target.method_6032());
        assertTrue(target.method_6059(class_1294.field_5909));
        assertTrue(target.method_23318() > 66.0, "thrown up to " + target.method_19538());
    }

    @Test
    void windcleaverSendsASlashThatHitsOnceForNine() {
        TestMonster target = TestMonster.spawn(world, 0.5, 5.0);
        class_1799 blade = hold(new class_1799(ItemRegistry.WINDCLEAVER.get()));
        use();
        TestGame.tick(server, 14);
        // After fourteen ticks the slash has hit once for 9, so 40 − 9 = 31. The blade loses 2
        // durability and goes on cooldown.
        assertEquals(40.0F - 9.0F, target.method_6032());
        assertEquals(2, blade.method_7919());
        assertTrue(player.method_7357().method_7904(blade.method_7909()));
    }

    @Test
    void forestDwellersSwordFlourishesOnEveryThirdHit() {
        TestMonster target = TestMonster.spawn(world, 0.5, 2.0);
        hold(new class_1799(ItemRegistry.FOREST_DWELLERS_SWORD.get()));
        // One tick after hold passes before the first swing, and every other melee test does the
        // same.
        TestGame.tick(server, 1);
        // Each plain swing is counted as 1 + 3 + 2 = 6. The twenty ticks between the first two
        // swings come before a health check of 40 − 12 = 28.
        float sword = 1.0F + 3.0F + 2.0F;
        for (int hit = 1; hit <= 2; hit++) {
            player.method_7324(target);
            TestGame.tick(server, 20);
        }
        assertEquals(40.0F - 2 * sword, target.method_6032());
        assertFalse(target.method_6059(class_1294.field_5909));

        // The third swing comes with no tick in between and must deal 6 plus a flourish of 3,
        // leaving 40 − 18 − 3 = 19. It also applies field_5909 and resets the stored combo count
        // to 0.
        player.method_7324(target);
        assertEquals(40.0F - 3 * sword - 3.0F, target.method_6032());
        assertTrue(target.method_6059(class_1294.field_5909));
        assertEquals(0, player.method_6047().method_7969().method_10550("ForestFlourishCombo"));
    }

    @Test
    void forestDwellersBowLoosesThreeArrowsAtFullDraw() {
        class_1799 bow = hold(new class_1799(ItemRegistry.FOREST_DWELLERS_BOW.get()));
        // Five arrows are given, the bow is drawn for twenty ticks and then released.
        player.method_31548().method_7394(new class_1799(class_1802.field_8107, 5));
        use();
        TestGame.tick(server, 20);
        player.method_6075();

        List<class_1665> arrows = world.method_8390(class_1665.class, new class_238(-20, 0, -20, 20, 100, 20), e -> true);
        // The release must produce three arrows while the inventory loses only one (5 → 4) and the
        // bow only 1 durability.
        assertEquals(3, arrows.size());
        assertEquals(4, player.method_31548().method_18861(class_1802.field_8107));
        assertEquals(1, bow.method_7919());
        // Exactly one of the three arrows carries the field_7592 value.
        assertEquals(1, arrows.stream().filter(a -> a.field_7572 == class_1665.class_1666.field_7592).count());
    }

    @Test
    void theAncientBowShootsFasterAndHarderThanAPlainBowAtFullDraw() {
        hold(new class_1799(ItemRegistry.ANCIENT_BOW.get()));
        player.method_31548().method_7394(new class_1799(class_1802.field_8107, 5));
        use();
        TestGame.tick(server, 20);
        player.method_6075();

        class_1665 arrow = world.method_8390(class_1665.class, new class_238(-20, 0, -20, 20, 100, 20), e -> true).get(0);
        // The arrow must travel faster than the 3 blocks a tick given in the assertion message.
        // Its damage value must exceed that of a fresh plain arrow made for the same player.
        assertTrue(arrow.method_18798().method_1033() > 3.0, "a plain bow looses at 3 blocks a tick");
        assertTrue(arrow.method_7448() > new class_1667(world, player).method_7448());
    }

    @Test
    void ancientArrowsHitForTheirFixedDamageAndAreNeverPickedUp() {
        // The same 48 damage is expected at 0.6 and at 3.0 speed, which shows the hit does not
        // scale with speed. Health is raised to 100 so the target survives to be measured.
        for (double speed : new double[] {0.6, 3.0}) {
            TestMonster target = TestMonster.spawn(world, 10.5, 4.5);
            target.method_5996(class_5134.field_23716).method_6192(100.0);
            target.method_6033(100.0F);
            AncientArrowEntity arrow = new AncientArrowEntity(world, player);
            arrow.method_5814(10.5, 65.0, 1.5);
            arrow.method_18800(0.0, 0.0, speed);
            world.method_8649(arrow);
            TestGame.tick(server, 8);
            assertEquals(100.0F - 48.0F, target.method_6032());
            // The target is discarded so the next speed spawns a fresh one in the same spot.
            target.method_31472();
        }
        AncientArrowEntity grounded = new AncientArrowEntity(world, player);
        grounded.method_5814(0.5, 65.0, 0.5);
        // An arrow fired straight down at the origin must be removed within five ticks and never
        // reach the player's inventory.
        grounded.method_18800(0.0, -1.0, 0.0);
        world.method_8649(grounded);
        TestGame.tick(server, 5);
        assertTrue(grounded.method_31481());
        assertEquals(0, player.method_31548().method_18861(ItemRegistry.ANCIENT_ARROW.get()));
    }

    @Test
    void masterSwordBeamHurtsEvilTargetsMoreWhenEmpowered() {
        TestMonster first = TestMonster.spawn(world, 0.5, 5.0);
        hold(new class_1799(ItemRegistry.MASTER_SWORD.get()));
        use();
        TestGame.tick(server, 10);
        // The first beam deals 8 + 4 = 12. Then the player's health drops to 10 and the cooldown
        // is cleared so the beam can fire again, and the second target loses only 8. The extra 4
        // therefore depends on the player's state when the beam is used.
        assertEquals(40.0F - 8.0F - 4.0F, first.method_6032());

        first.method_31472();
        TestMonster second = TestMonster.spawn(world, 0.5, 5.0);
        player.method_6033(10.0F);
        player.method_7357().method_7900(player.method_6047().method_7909());
        use();
        TestGame.tick(server, 10);
        assertEquals(40.0F - 8.0F, second.method_6032());
    }

    @Test
    void anEmpoweredBeamsClientCopyTrailsTheEmpoweredParticle() {
        hold(new class_1799(ItemRegistry.MASTER_SWORD.get()));
        use();
        TestGame.tick(server, 3);
        // Three ticks after use, the client world's particle record must include field_22246.
        assertTrue(class_310.method_1551().field_1687.particles().contains(class_2398.field_22246));
    }

    @Test
    void spikedClubKnocksTheTargetAway() {
        TestMonster target = TestMonster.spawn(world, 0.5, 2.0);
        hold(new class_1799(ItemRegistry.SPIKED_MOBLIN_CLUB.get()));
        TestGame.tick(server, 1);
        player.method_7324(target);
        // The player stands at the origin and the target at z 2.0, so being pushed away means z
        // velocity above 0.3.
        assertTrue(target.method_18798().field_1350 > 0.3, "pushed along +z, away from the player");
    }

    @Test
    void boulderBreakerCrushesCoveredTargetsHarder() {
        TestMonster bare = TestMonster.spawn(world, 0.5, 2.0);
        TestMonster armored = TestMonster.spawn(world, 2.5, 2.0);
        // The armored monster wears two pieces; the assertion message calls this half covered.
        armored.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8477));
        armored.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8477));
        hold(new class_1799(ItemRegistry.BOULDER_BREAKER.get()));
        TestGame.tick(server, 1);

        player.method_7324(bare);
        player.method_7324(armored);
        assertEquals(40.0F - 13.0F, bare.method_6032());
        // Both targets take 13, and the half-covered one takes a further 3, so 40 − 16 = 24.
        assertEquals(40.0F - 13.0F - 3.0F, armored.method_6032(), "half covered, so crushed for 3 more");
        assertEquals(1, bare.method_6112(class_1294.field_5909).method_5578());
    }

    @Test
    void boulderBreakerMinesStoneAsAPickaxeDoes() {
        class_1799 breaker = hold(new class_1799(ItemRegistry.BOULDER_BREAKER.get()));
        class_2680 stone = class_2246.field_10340.method_9564();
        // Against the plain stone state the breaker mines at speed 8.0 and counts as the right
        // tool for drops.
        assertEquals(8.0F, breaker.method_7909().method_7865(breaker, stone));
        assertTrue(breaker.method_7909().method_7856(stone), "the correct tool for its drops");
    }
}
