/*
 * Adds two extra passes at the end of class_4073's method_18658 when the horse's method_6786 item
 * is an AncientHorseArmorItem. The first redraws the shadowed field_18228 model with the glow-mask
 * texture. The second draws small cuboid crests with a separate texture, attached through
 * HorseModelAccessor to the model's head and body parts. The crest parts are built lazily into
 * static fields shared by every instance, and each crest pass sits inside its own
 * method_22903/method_22909 pair on poseStack.
 */
package net.cyvotra.hyrule_terrors.mixin;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.item.item.AncientHorseArmorItem;
import net.minecraft.class_1498;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4073;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_549;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4073.class)
public abstract class HorseArmorLayerAncientMixin {
    @Unique
    private static final class_2960 ANCIENT_GLOW_TEXTURE = HyruleTerrorsMod.modResource(
            "textures/entity/horse/armor/ancient_horse_armor_glowmask.png");
    @Unique
    private static final class_2960 ANCIENT_CRESTS_TEXTURE = HyruleTerrorsMod.modResource(
            "textures/entity/horse/armor/ancient_horse_armor_crests.png");

    /**
     * Stays null until the first armoured horse is drawn; after that the same part is reused by
     * every renderer instance.
     */
    @Unique
    private static class_630 hyruleTerrors$headCrests;
    @Unique
    private static class_630 hyruleTerrors$bodyCrests;

    @Shadow
    @Final
    private class_549<class_1498> field_18228;

    @Inject(
            method = "method_18658(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_1498;FFFFFF)V",
            at = @At("TAIL")
    )
    private void hyruleTerrors$renderAncientExtras(
            class_4587 poseStack,
            class_4597 bufferSource,
            int packedLight,
            class_1498 horse,
            float limbSwing,
            float limbSwingAmount,
            float partialTick,
            float ageInTicks,
            float netHeadYaw,
            float headPitch,
            CallbackInfo ci
    ) {
        // Any other item returns before either pass, so ordinary armour pays only this one check.
        if (!(horse.method_6786().method_7909() instanceof AncientHorseArmorItem)) {
            return;
        }

        class_4588 glowConsumer = bufferSource.getBuffer(class_1921.method_23026(ANCIENT_GLOW_TEXTURE));
        // Draws the full model again over the base pass. It passes 15728880 where the crest passes
        // give packedLight, so the glow mask does not depend on the horse's light level.
        this.field_18228.method_2828(
                poseStack,
                glowConsumer,
                15728880,
                class_4608.field_21444,
                1.0f,
                1.0f,
                1.0f,
                1.0f
        );

        // Must come before the two method_22699 calls below, because they dereference the static
        // crest fields that this call fills on first use.
        hyruleTerrors$ensureCrestsBaked();

        // The cast works because HorseModelAccessor is applied as a mixin to class_549, which is
        // the type of field_18228.
        HorseModelAccessor accessor = (HorseModelAccessor)this.field_18228;
        class_4588 crestConsumer = bufferSource.getBuffer(class_1921.method_23578(ANCIENT_CRESTS_TEXTURE));

        poseStack.method_22903();
        // When method_6109 is true, the head pass gives 0.71428573 on every axis to method_22905
        // and (0, 0.75, 0) to method_46416. The body pass below uses 0.5 and (0, 1.5, 0) instead.
        if (horse.method_6109()) {
            poseStack.method_22905(0.71428573f, 0.71428573f, 0.71428573f);
            poseStack.method_46416(0.0f, 0.75f, 0.0f);
        }
        // poseStack goes through the head part's method_22703 before the crests are drawn with it,
        // so the head crests follow that part rather than the model root.
        accessor.hyruleTerrors$getHeadParts().method_22703(poseStack);
        hyruleTerrors$headCrests.method_22699(
                poseStack,
                crestConsumer,
                packedLight,
                class_4608.field_21444,
                1.0f,
                1.0f,
                1.0f,
                1.0f
        );
        // Closing the pair here keeps the head scale and the head part's method_22703 from
        // carrying into the body crests.
        poseStack.method_22909();

        poseStack.method_22903();
        if (horse.method_6109()) {
            poseStack.method_22905(0.5f, 0.5f, 0.5f);
            poseStack.method_46416(0.0f, 1.5f, 0.0f);
        }
        // The body crests are attached the same way, through the body part reached by the
        // accessor.
        accessor.hyruleTerrors$getBody().method_22703(poseStack);
        hyruleTerrors$bodyCrests.method_22699(
                poseStack,
                crestConsumer,
                packedLight,
                class_4608.field_21444,
                1.0f,
                1.0f,
                1.0f,
                1.0f
        );
        poseStack.method_22909();
    }

    @Unique
    private static void hyruleTerrors$ensureCrestsBaked() {
        // Both fields are assigned together below, so after the first call this returns at once
        // and the meshes are never rebuilt.
        if (hyruleTerrors$headCrests != null && hyruleTerrors$bodyCrests != null) {
            return;
        }

        class_5609 headMesh = new class_5609();
        class_5610 headRoot = headMesh.method_32111();
        headRoot.method_32117("horn_base", class_5606.method_32108().method_32101(0, 0).method_32097(-0.5f, -13.0f, -3.5f, 1.0f, 2.0f, 3.0f), class_5603.field_27701);
        headRoot.method_32117("horn_mid", class_5606.method_32108().method_32101(10, 0).method_32097(-0.5f, -15.0f, -5.0f, 1.0f, 2.0f, 2.0f), class_5603.field_27701);
        headRoot.method_32117("horn_tip", class_5606.method_32108().method_32101(18, 0).method_32097(-0.5f, -16.0f, -6.5f, 1.0f, 1.0f, 2.0f), class_5603.field_27701);
        // The top and bottom mane pieces share texture offsets (0, 8) and (10, 8), and their
        // second coordinates differ by exactly 5 (-9.5 against -4.5, -10.5 against -5.5).
        headRoot.method_32117("mane_top_stem", class_5606.method_32108().method_32101(0, 8).method_32097(-0.5f, -9.5f, 6.2f, 1.0f, 3.0f, 2.0f), class_5603.field_27701);
        headRoot.method_32117("mane_top_crown", class_5606.method_32108().method_32101(10, 8).method_32097(-0.5f, -10.5f, 7.2f, 1.0f, 2.0f, 2.0f), class_5603.field_27701);
        headRoot.method_32117("mane_bot_stem", class_5606.method_32108().method_32101(0, 8).method_32097(-0.5f, -4.5f, 6.2f, 1.0f, 3.0f, 2.0f), class_5603.field_27701);
        headRoot.method_32117("mane_bot_crown", class_5606.method_32108().method_32101(10, 8).method_32097(-0.5f, -5.5f, 7.2f, 1.0f, 2.0f, 2.0f), class_5603.field_27701);
        // Both meshes are baked at 32 by 32, and every method_32101 offset used here, up to 18 and
        // 20, stays inside that range.
        hyruleTerrors$headCrests = class_5607.method_32110(headMesh, 32, 32).method_32109();

        class_5609 bodyMesh = new class_5609();
        class_5610 bodyRoot = bodyMesh.method_32111();
        // Pommel and cantle share offset (0, 16) and the same sizes, differing only in their third
        // coordinate, -9.6 against -0.6.
        bodyRoot.method_32117("saddle_pommel", class_5606.method_32108().method_32101(0, 16).method_32097(-4.0f, -9.6f, -9.6f, 8.0f, 1.0f, 1.0f), class_5603.field_27701);
        bodyRoot.method_32117("saddle_cantle", class_5606.method_32108().method_32101(0, 16).method_32097(-4.0f, -9.6f, -0.6f, 8.0f, 1.0f, 1.0f), class_5603.field_27701);
        bodyRoot.method_32117("croup_arch", class_5606.method_32108().method_32101(0, 20).method_32097(-5.0f, -9.2f, 0.8f, 10.0f, 1.0f, 2.0f), class_5603.field_27701);
        hyruleTerrors$bodyCrests = class_5607.method_32110(bodyMesh, 32, 32).method_32109();
    }
}
