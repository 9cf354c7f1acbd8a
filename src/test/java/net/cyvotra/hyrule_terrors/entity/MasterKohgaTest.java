/*
 * Checks the Master Kohga boss fight on a fresh test server, with a player given 500 health so a
 * long fight does not kill him. The kohga helper places a boss at a given z. tickUntil drives the
 * server until a condition holds and fails the test if it never does. boulderIn builds on both to
 * wait for one of his boulders in a given mode. The tests cover engagement, barrier, stun, bait,
 * phases, and what happens to boulders when struck, reflected or left behind at his death.
 */
package net.cyvotra.hyrule_terrors.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.entity.mobs.MasterKohga;
import net.cyvotra.hyrule_terrors.entity.projectile.KohgaBoulderEntity;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class MasterKohgaTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    MasterKohgaTest() {
        // Enough health to outlast the boulders and pillars of a long fight.
        player.method_5996(class_5134.field_23716).method_6192(500.0);
        player.method_6033(500.0F);
    }

    private MasterKohga kohga(double z) {
        MasterKohga kohga = TestGame.spawn(EntityRegistry.MASTER_KOHGA.get(), world, 0.5, z);
        // Same spawn setup as a natural spawn of reason field_16459, run after placement.
        kohga.method_5943(world, world.method_8404(kohga.method_24515()), class_3730.field_16459, null, null);
        return kohga;
    }

    /**
     * The condition is checked before each tick, so no tick runs if it already holds. The final
     * assert turns a timeout into a test failure.
     */
    private void tickUntil(BooleanSupplier done, int maxTicks) {
        for (int i = 0; i < maxTicks && !done.getAsBoolean(); i++) {
            server.tick();
        }
        assertTrue(done.getAsBoolean());
    }

    private List<KohgaBoulderEntity> boulders() {
        // Every boulder in a box 120 wide and deep and 200 high around the origin, unfiltered.
        return world.method_8390(KohgaBoulderEntity.class, new class_238(-60, 0, -60, 60, 200, 60), e -> true);
    }

    /**
     * Waits up to 400 ticks for a boulder in the given mode, then returns the first one found.
     */
    private KohgaBoulderEntity boulderIn(int mode) {
        tickUntil(() -> boulders().stream().anyMatch(b -> b.getMode() == mode), 400);
        return boulders().stream().filter(b -> b.getMode() == mode).findFirst().orElseThrow();
    }

    @Test
    void heEngagesAPlayerWithin18WithHisTitleCardAndHisBarrierBlocksAHit() {
        // z = 10.5 and -25.5 put one inside and one outside the 18 blocks named in the test, along
        // z from the origin.
        MasterKohga near = kohga(10.5);
        MasterKohga far = kohga(-25.5);
        TestGame.tick(server, 7);
        assertEquals(MasterKohga.STATE_TAUNT, near.getBossState());
        assertEquals(MasterKohga.STATE_IDLE, far.getBossState());
        List<Object> stingers = List.of(class_3417.field_17266.comp_349().method_14833(), class_3417.field_14703.method_14833());
        // Keeps only the two stinger ids, in the order played. Equality with the list then demands
        // each plays exactly once, field_17266's sound first.
        List<Object> heard = class_310.method_1551().method_1483().played().stream().map(s -> (Object) s.method_4775()).filter(stingers::contains).toList();
        assertEquals(stingers, heard, "the card in Kohga's own red plays both stingers");

        assertTrue(near.hasBarrier());
        // Behind the barrier the player's blow must leave health at the max.
        player.method_7324(near);
        assertEquals(near.method_6063(), near.method_6032());
    }

    @Test
    void hittingAHoveringBoulderDropsItOnHimAndAStunnedKohgaTakesMore() {
        MasterKohga kohga = kohga(1.5);
        player.method_7324(boulderIn(KohgaBoulderEntity.MODE_HOVER));
        tickUntil(() -> kohga.getBossState() == MasterKohga.STATE_STUNNED, 20);
        // The check below runs 12 ticks into the stun.
        TestGame.tick(server, 12);

        // Baseline at z = -40.5, out of the fight. Its loss is measured from the max, so it must
        // start at full health.
        MasterKohga calm = kohga(-40.5);
        calm.method_5643(world.method_48963().method_48830(), 40.0F);
        float plainLoss = calm.method_6063() - calm.method_6032();
        float before = kohga.method_6032();
        kohga.method_5643(world.method_48963().method_48830(), 40.0F);
        // The same 40.0F must cost the stunned boss 1.25 times as much: a baseline loss of 40
        // means 50.
        assertEquals(1.25F, (before - kohga.method_6032()) / plainLoss, 1.0E-4);
    }

    @Test
    void mightyBananasBaitHimOffHisBarrier() {
        MasterKohga kohga = kohga(1.5);
        tickUntil(() -> kohga.getBossState() == MasterKohga.STATE_FLOAT_BARRIER, 100);
        // An item entity 4 blocks along x from him at y 64, holding one stack of the bait item.
        class_1542 bananas = new class_1542(world, kohga.method_23317() + 4.0, 64.0, kohga.method_23321(), new class_1799(ItemRegistry.MIGHTY_BANANAS.get()));
        world.method_8649(bananas);
        tickUntil(() -> kohga.getBossState() == MasterKohga.STATE_BANANA_BAIT, 10);
        assertFalse(kohga.hasBarrier());
        // Passes only once the bait entity has been removed, within 100 ticks.
        tickUntil(bananas::method_31481, 100);
    }

    @Test
    void hisPhasesChangeAtTwoThirdsAndAThirdOfHisHealth() {
        MasterKohga kohga = kohga(-40.5);
        // No tick runs between each call and its check, so the phase must change within the call
        // itself.
        kohga.method_5643(world.method_48963().method_48830(), 150.0F);
        assertEquals(2, kohga.getPhase());
        kohga.method_5643(world.method_48963().method_48830(), 300.0F);
        assertEquals(3, kohga.getPhase());
    }

    @Test
    void hisBouldersShatterWhenHeDies() {
        MasterKohga kohga = kohga(1.5);
        KohgaBoulderEntity boulder = boulderIn(KohgaBoulderEntity.MODE_HOVER);
        // The boulder must be gone in the same call that kills him, with no tick in between.
        kohga.method_5643(world.method_48963().method_48830(), 5000.0F);
        assertFalse(kohga.method_5805());
        assertTrue(boulder.method_31481());
    }

    @Test
    void aThrownBoulderStruckByThePlayerFliesBackAndBonksHim() {
        MasterKohga kohga = kohga(1.5);
        player.method_7324(boulderIn(KohgaBoulderEntity.MODE_THROWN));
        tickUntil(() -> kohga.getBossState() == MasterKohga.STATE_STUNNED, 40);
    }

    @Test
    void aShieldRaisedInTimeReflectsAThrownBoulder() {
        MasterKohga kohga = kohga(1.5);
        KohgaBoulderEntity hovering = boulderIn(KohgaBoulderEntity.MODE_HOVER);
        // The 32 extra ticks follow the hovering boulder's appearance, before the shield goes up.
        TestGame.tick(server, 32);
        assertNotNull(hovering);
        double dx = kohga.method_23317() - player.method_23317();
        double dz = kohga.method_23321() - player.method_23321();
        // Turns the player toward Kohga. With him straight along +z, dx is 0 and dz is positive,
        // giving a yaw of 0.
        player.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        // A shield item built with 336 passed to method_7895.
        class_1799 shield = new class_1799(new class_1819(new class_1792.class_1793().method_7895(336)));
        player.method_6122(class_1268.field_5808, shield);
        player.method_6019(class_1268.field_5808);
        tickUntil(() -> kohga.getBossState() == MasterKohga.STATE_STUNNED, 40);
        // After the reflection, the shield stack's method_7919 must read exactly 1.
        assertEquals(1, shield.method_7919());
    }
}
