/*
 * Tests the Guardian Stalker against the single player of a fresh world per test instance.
 * Guardians are spawned at x 0.5 on a given z and finalized with a spawn reason. Lasers are fired
 * by hand from the guardian's eye toward the centre of the player's box, and shields are raised in
 * the main hand. Each test then ticks the server and reads the guardian's state, lock ticks, legs,
 * speed and health, along with the player's health, shield wear, cooldown and perfect_parry
 * progress.
 */
package net.cyvotra.hyrule_terrors.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.TestGame;
import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.cyvotra.hyrule_terrors.entity.projectile.AncientArrowEntity;
import net.cyvotra.hyrule_terrors.entity.projectile.GuardianLaserEntity;
import net.cyvotra.hyrule_terrors.registry.EntityRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class GuardianTest {
    private final MinecraftServer server = TestGame.freshServer();
    private final class_3218 world = server.method_30002();
    private final class_3222 player = world.method_18456().get(0);

    private GuardianStalker guardian(double z, class_3730 reason) {
        GuardianStalker guardian = TestGame.spawn(EntityRegistry.GUARDIAN_STALKER.get(), world, 0.5, z);
        // The reason sets how the guardian starts. With field_16459 it starts dormant, as the
        // first test checks.
        guardian.method_5943(world, world.method_8404(guardian.method_24515()), reason, null, null);
        return guardian;
    }

    /** A laser the Guardian fires from its eye at the player's middle. */
    private void laserAtPlayer(GuardianStalker guardian) {
        class_243 eye = guardian.getLaserEyePos(1.0F);
        // The direction is the player's box centre minus the eye, so the laser heads at the
        // player's middle from wherever the guardian stands.
        class_243 dir = player.method_5829().method_1005().method_1020(eye);
        GuardianLaserEntity laser = new GuardianLaserEntity(world, guardian, eye);
        laser.method_7485(dir.field_1352, dir.field_1351, dir.field_1350, 2.7F, 0.0F);
        world.method_8649(laser);
    }

    private class_1799 raise(class_1799 shield) {
        player.method_6122(class_1268.field_5808, shield);
        // Starts using the shield on this call, so the raise tick is the moment the parry timing
        // counts from.
        player.method_6019(class_1268.field_5808);
        return shield;
    }

    private boolean parried() {
        return player.method_14236().method_12882(server.method_3851().method_12896(HyruleTerrorsMod.modResource("perfect_parry"))).method_740();
    }

    @Test
    void aDormantGuardianWakesLocksOnAndFiresAtACloserPlayer() {
        GuardianStalker guardian = guardian(12.5, class_3730.field_16459);
        assertTrue(guardian.isDormant());
        // Ticks at most 200 times and stops as soon as the state is laser fire. At that point the
        // lock must be full and the player must still have 20 health. The damage only lands in the
        // next 10 ticks.
        for (int i = 0; i < 200 && guardian.getGuardianState() != GuardianStalker.STATE_LASER_FIRE; i++) {
            server.tick();
        }
        assertEquals(guardian.getMaxLockTicks(), guardian.getLockTicks());
        assertEquals(20.0F, player.method_6032());
        TestGame.tick(server, 10);
        assertTrue(player.method_6032() < 20.0F);
    }

    @Test
    void meleeHitsWearDownALegUntilItIsSeveredAndSlowTheGuardian() {
        player.method_31549().field_7477 = true;
        GuardianStalker guardian = guardian(4.5, class_3730.field_16465);
        double speed = guardian.method_26825(class_5134.field_23719);
        // A 20-point hit leaves all six legs intact. A further 25 severs one, and the attribute
        // read at spawn falls to 0.86 times its value, within 1e-6.
        guardian.method_5643(world.method_48963().method_48802(player), 20.0F);
        assertEquals(6, guardian.intactLegCount());
        guardian.method_5643(world.method_48963().method_48802(player), 25.0F);
        assertEquals(5, guardian.intactLegCount());
        assertEquals(speed * 0.86, guardian.method_26825(class_5134.field_23719), 1.0E-6);
    }

    @Test
    void anAncientArrowInTheEyeDestroysIt() {
        player.method_31549().field_7477 = true;
        GuardianStalker guardian = guardian(12.5, class_3730.field_16465);
        class_243 eye = guardian.getLaserEyePos(1.0F);
        // The turret yaw in degrees becomes radians, and (-sin, 0, cos) is the horizontal unit
        // vector in front of the turret. The arrow starts 4 blocks out along it and flies back at
        // 2 blocks per tick, so it reaches the eye in about 2 of the 4 ticks.
        float yaw = guardian.getTurretYaw() * (float) (Math.PI / 180.0);
        class_243 front = new class_243(-Math.sin(yaw), 0.0, Math.cos(yaw));
        AncientArrowEntity arrow = new AncientArrowEntity(world, player);
        arrow.method_5814(eye.field_1352 + front.field_1352 * 4.0, eye.field_1351, eye.field_1350 + front.field_1350 * 4.0);
        arrow.method_18800(-front.field_1352 * 2.0, 0.0, -front.field_1350 * 2.0);
        world.method_8649(arrow);
        TestGame.tick(server, 4);
        assertFalse(guardian.method_5805());
    }

    @Test
    void aShieldRaisedJustInTimeSendsTheLaserBackAndStunsTheGuardian() {
        GuardianStalker guardian = guardian(20.5, class_3730.field_16459);
        // A plain shield with 336 max damage is raised on the same tick the laser is fired. Within
        // 20 ticks the guardian must be eye-stunned and at or below two thirds of its max health,
        // and the parry progress must be complete.
        raise(new class_1799(new class_1819(new class_1792.class_1793().method_7895(336))));
        laserAtPlayer(guardian);
        TestGame.tick(server, 20);
        assertEquals(GuardianStalker.STATE_EYE_STUN, guardian.getGuardianState());
        assertTrue(guardian.method_6032() <= guardian.method_6063() * 2.0F / 3.0F);
        assertTrue(parried());
    }

    @Test
    void lateOnlyAnAncientShieldReflectsWhileAPlainShieldTakesTheHit() {
        GuardianStalker guardian = guardian(20.5, class_3730.field_16459);
        // The ancient shield is held for 20 ticks before the laser, making the block late. It
        // still reflects and stuns the guardian, takes 10 wear and shows the reflect message.
        class_1799 ancient = raise(new class_1799(ItemRegistry.ANCIENT_SHIELD.get()));
        TestGame.tick(server, 20);
        laserAtPlayer(guardian);
        TestGame.tick(server, 20);
        assertEquals(GuardianStalker.STATE_EYE_STUN, guardian.getGuardianState());
        assertEquals(10, ancient.method_7919());
        assertTrue(player.shownMessages().stream().anyMatch(m -> m.toString().contains("guardian_ancient_reflect")));

        // A plain shield, also held 20 ticks before the shot, takes 180 wear and goes on cooldown.
        // The guardian's health stays the same, the player stays at 20, and no laser remains in
        // the box.
        player.method_6021();
        class_1799 plain = raise(new class_1799(new class_1819(new class_1792.class_1793().method_7895(336))));
        TestGame.tick(server, 20);
        float health = guardian.method_6032();
        laserAtPlayer(guardian);
        TestGame.tick(server, 10);
        assertEquals(180, plain.method_7919());
        assertTrue(player.method_7357().method_7904(plain.method_7909()));
        assertEquals(health, guardian.method_6032());
        assertEquals(20.0F, player.method_6032());
        assertTrue(world.method_8390(GuardianLaserEntity.class, new class_238(-50, 0, -50, 50, 100, 50), e -> true).isEmpty());
    }
}
