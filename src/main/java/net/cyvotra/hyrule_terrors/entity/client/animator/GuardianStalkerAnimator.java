/*
 * Per-frame input comes from the GuardianStalker itself: its state, interpolated body drop, tilts
 * and turret yaw, all read at the frame's partial tick. The animator keeps no state of its own
 * beyond fixed bone-name tables. The two pose modifiers build on the animated position and
 * rotation of the bones. setCustomAnimations calls super first and then sets visibility on the
 * baked model's leg bones. Both modifiers return early in STATE_DORMANT, and leg index i means the
 * same leg in all three bone tables, in isLegIntact and in getLegAngleDeg.
 */
package net.cyvotra.hyrule_terrors.entity.client.animator;

import mod.azure.azurelib.animation.AzAnimatorConfig;
import mod.azure.azurelib.animation.controller.AzAnimationController;
import mod.azure.azurelib.animation.controller.AzAnimationControllerContainer;
import mod.azure.azurelib.animation.impl.AzEntityAnimator;
import mod.azure.azurelib.animation.pose.AzPoseBone;
import mod.azure.azurelib.animation.pose.AzPoseModifierRegistry;
import mod.azure.azurelib.model.AzBakedModel;
import mod.azure.azurelib.model.AzBone;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.mobs.GuardianStalker;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3fc;

/**
 * Animator for the guardian stalker. Pose modifiers lower and tilt the body when legs are lost, fold or stretch
 * the remaining legs to match, and turn the head towards the turret yaw; lost legs are hidden.
 */
public class GuardianStalkerAnimator extends AzEntityAnimator<GuardianStalker> {

    private static final class_2960 ANIMATIONS = HyruleTerrorsMod.modResource("animations/entity/guardian_stalker.animation.json");

    /**
     * Index i in each table names the same leg. The loops below run i from 0 to 5, so each table
     * needs exactly six entries in matching order.
     */
    private static final String[] LEG_BONES = {"leg_1", "leg_2", "leg_3", "leg_4", "leg_5", "leg_6"};
    private static final String[] LEG_MID_BONES = {"leg_1_mid", "leg_2_mid", "leg_3_mid", "leg_4_mid", "leg_5_mid", "leg_6_mid"};
    private static final String[] LEG_LOW_BONES = {"leg_1_low", "leg_2_low", "leg_3_low", "leg_4_low", "leg_5_low", "leg_6_low"};

    public GuardianStalkerAnimator() {
        super(AzAnimatorConfig.defaultConfig());
    }

    @Override
    public void registerControllers(AzAnimationControllerContainer<GuardianStalker> animationControllerContainer) {
        animationControllerContainer.add(
                AzAnimationController.builder(this, "base_controller")
                        .setTransitionLength(2)
                        .build()
        );
    }

    @Override
    protected void registerPoseModifiers(AzPoseModifierRegistry<GuardianStalker> registry) {
        registry.add("leg_loss_collapse", pose -> {
            GuardianStalker g = pose.animatable();
            int state = g.getGuardianState();
            if (state == GuardianStalker.STATE_DORMANT) {
                return;
            }
            float partial = pose.partialTick();
            float drop = g.getInterpolatedBodyDrop(partial);
            float tiltX = g.getInterpolatedTiltX(partial);
            float tiltZ = g.getInterpolatedTiltZ(partial);
            // Skips all work when the drop is under 0.01 and both tilts are under 0.001 in
            // magnitude, so a stalker standing level keeps its animated pose unchanged.
            if (Math.abs(drop) < 0.01f && Math.abs(tiltX) < 0.001f && Math.abs(tiltZ) < 0.001f) {
                return;
            }

            AzPoseBone body = pose.bone("body");
            if (!body.exists()) {
                return;
            }

            Vector3fc animPos = body.animatedPosition();
            // Adds drop to the animated height but never goes below -14.2. For example, an
            // animated y of -10 with a drop of -6 gives -16, which is raised to -14.2.
            float newY = Math.max(-14.2f, animPos.y() + drop);
            body.setPosition(animPos.x(), newY, animPos.z());
            // A dead stalker gets only 35% of the tilt; a tiltX of 0.4 becomes 0.14.
            float tiltScale = state == GuardianStalker.STATE_DEAD ? 0.35f : 1.0f;
            float tiltPitchX = tiltX * tiltScale;
            float tiltPitchZ = tiltZ * tiltScale;
            body.rotate(tiltPitchX, 0f, tiltPitchZ);

            // slopeLen comes from the sum of the squared tilt components. The slope direction is
            // (-tiltPitchZ, tiltPitchX) divided by slopeLen, and it falls back to zero when
            // slopeLen is 0.0001 or less, which avoids dividing by a near-zero value and gives
            // every leg a tilt of 0.
            float slopeLen = class_3532.method_15355(tiltPitchX * tiltPitchX + tiltPitchZ * tiltPitchZ);
            float slopeUx = slopeLen > 0.0001f ? -tiltPitchZ / slopeLen : 0f;
            float slopeUz = slopeLen > 0.0001f ? tiltPitchX / slopeLen : 0f;

            // Lost legs are skipped here and hidden in setCustomAnimations, so their bones are
            // never bent.
            for (int i = 0; i < 6; i++) {
                if (!g.isLegIntact(i)) {
                    continue;
                }
                // lx and lz are built from the leg's angle, so along measures how far that leg
                // points along the slope direction. tilt is along times slopeLen with the sign
                // flipped.
                float azDeg = GuardianStalker.getLegAngleDeg(i);
                float azRad = azDeg * (float) (Math.PI / 180.0);
                float lx = class_3532.method_15374(azRad);
                float lz = -class_3532.method_15362(azRad);
                float along = lx * slopeUx + lz * slopeUz;
                float tilt = -along * slopeLen;
                // vBone mixes the body drop with the leg's own tilt share. For example, a drop of
                // -6 with a tilt term of 0 gives vBone -6, so the fold argument is 0.5 and the
                // reach argument is about -0.46; the bounds passed are 0 to 1 for fold and 0 to
                // 0.85 for reach.
                float vBone = drop + 30.0f * class_3532.method_15374(tilt);
                float fold = class_3532.method_15363(-vBone / 12.0f, 0f, 1f);
                float reach = class_3532.method_15363(vBone / 13.0f, 0f, 0.85f);
                // A leg whose fold and reach are both under 0.01 keeps its animated pose, and its
                // bone lookups are skipped.
                if (fold < 0.01f && reach < 0.01f) {
                    continue;
                }
                AzPoseBone legBone = pose.bone(LEG_BONES[i]);
                AzPoseBone midBone = pose.bone(LEG_MID_BONES[i]);
                AzPoseBone lowBone = pose.bone(LEG_LOW_BONES[i]);
                // Each of the three bones is optional, and a missing one does not stop the others
                // from turning.
                if (legBone.exists()) {
                    // With fold 0.5 and reach 0, the upper, middle and lower bones turn 18, -12
                    // and 19 degrees about x. reach turns only the upper and middle bones, each in
                    // the direction opposite to fold.
                    legBone.rotateDegrees(fold * 36.0f - reach * 26.0f, 0f, 0f);
                }
                if (midBone.exists()) {
                    midBone.rotateDegrees(-(fold * 24.0f) + reach * 16.0f, 0f, 0f);
                }
                if (lowBone.exists()) {
                    lowBone.rotateDegrees(fold * 38.0f, 0f, 0f);
                }
            }
        });

        registry.add("turret_head_tracking", pose -> {
            GuardianStalker g = pose.animatable();
            int state = g.getGuardianState();
            if (state == GuardianStalker.STATE_DORMANT) {
                return;
            }
            AzPoseBone headBone = pose.bone("head");
            if (!headBone.exists()) {
                return;
            }
            float partial = pose.partialTick();
            // bYaw comes from class_3532.method_17821 applied to field_6220 and field_6283 at the
            // partial tick.
            float bYaw = class_3532.method_17821(partial, g.field_6220, g.field_6283);
            float tYaw = g.getInterpolatedTurretYaw(partial);
            // The gap between turret yaw and body yaw goes through method_15393, and is then
            // negated and converted from degrees to radians for the head bone.
            float nearDelta = class_3532.method_15393(tYaw - bYaw);
            float yRad = -nearDelta * (float) (Math.PI / 180.0);
            // Outside ACTIVE, TARGET_LOCK and LASER_FIRE, the offset is added on top of whatever
            // yaw the animation gave the head.
            if (state != GuardianStalker.STATE_ACTIVE && state != GuardianStalker.STATE_TARGET_LOCK && state != GuardianStalker.STATE_LASER_FIRE) {
                headBone.rotate(0f, yRad, 0f);
            } else {
                // These states override the animated yaw instead of adding to it
                Vector3fc ar = headBone.animatedRotation();
                headBone.setRotation(ar.x(), yRad, ar.z());
            }
        });
    }

    @Override
    public void setCustomAnimations(GuardianStalker entity, float partialTick) {
        super.setCustomAnimations(entity, partialTick);
        AzBakedModel baked = context().boneCache().getBakedModel();
        // With no baked model in the bone cache, no leg is hidden this frame.
        if (baked == null) {
            return;
        }
        for (int i = 0; i < 6; i++) {
            AzBone legBone = baked.getBoneOrNull(LEG_BONES[i]);
            if (legBone != null) {
                // Visibility is set in both directions every frame, so a leg that is reported
                // intact again is shown again.
                legBone.setHidden(!entity.isLegIntact(i));
            }
        }
    }

    @Override
    @NotNull
    public class_2960 getAnimationLocation(GuardianStalker animatable) {
        return ANIMATIONS;
    }
}
