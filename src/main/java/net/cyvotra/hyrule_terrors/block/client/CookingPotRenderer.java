/*
 * Draws the items inside a cooking pot as small stacks floating in a ring above it. Each frame it
 * reads the pot's ingredient list, count and cooking state. It derives each item's angle, height
 * and spin from world time plus the partial tick, so motion stays smooth between ticks. While the
 * pot cooks, the ring swirls faster, hops higher and tightens as progress rises from 0 to 1. When
 * idle, the items drift slowly and bob slightly.
 */
package net.cyvotra.hyrule_terrors.block.client;

import net.cyvotra.hyrule_terrors.block.entity.CookingPotBlockEntity;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

public class CookingPotRenderer implements class_827<CookingPotBlockEntity> {
    private final class_918 itemRenderer;

    public CookingPotRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(CookingPotBlockEntity pot, float partialTick, class_4587 poseStack,
                       class_4597 buffer, int packedLight, int packedOverlay) {
        class_2371<class_1799> items = pot.getIngredients();
        int count = pot.getIngredientCount();
        // An empty pot draws nothing, so the loop below always sees at least one filled slot.
        if (count == 0) {
            return;
        }

        // With no level the time falls back to 0, so items hold their starting pose instead of
        // animating.
        long gameTime = pot.method_10997() != null ? pot.method_10997().method_8510() : 0L;
        // Wrapping the tick count modulo 24000 keeps the value small enough for a float to keep
        // the fractional partial tick, at the cost of one jump in the animation at each wrap.
        float time = (gameTime % 24000L) + partialTick;
        boolean cooking = pot.isCooking();
        // Progress runs from 0 to 1 and is clamped there; for example, 32 cooking ticks plus 0.5
        // partial gives 32.5 / 64, about 0.51.
        float cookProgress = cooking ? Math.min(1.0f, (pot.getCookingTicks() + partialTick) / CookingPotBlockEntity.COOK_DURATION_TICKS) : 0.0f;

        // Counts only the non-empty slots drawn so far, so the ring stays evenly spaced when slots
        // are skipped; two items get angles 0 and π.
        int renderedIdx = 0;
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = items.get(i);
            if (stack.method_7960()) {
                continue;
            }

            float baseAngle = (float) (renderedIdx * (Math.PI * 2 / Math.max(1, count)));
            // A lone item sits in the centre of the block; two or more orbit at 0.16 blocks.
            float radius = count == 1 ? 0.0f : 0.16f;
            float angle;
            float yOffset;
            float spinDeg;

            if (cooking) {
                // Swirl speed climbs from 0.22 at the start of cooking to 0.57 at full progress.
                float swirlSpeed = 0.22f + cookProgress * 0.35f;
                angle = baseAngle + time * swirlSpeed;
                // Taking the absolute value of the sine makes items bounce only upward, and the
                // 0.9 phase step per item keeps them from hopping in unison.
                float hopPhase = Math.abs((float) Math.sin(time * 0.48f + renderedIdx * 0.9f));
                yOffset = 0.62f + hopPhase * (0.18f + cookProgress * 0.16f);
                spinDeg = time * (12.0f + cookProgress * 18.0f) + renderedIdx * 55.0f;
                // The ring tightens to 55% at full progress, for example 0.16 × 0.55 = 0.088.
                radius *= 1.0f - cookProgress * 0.45f;
            } else {
                angle = baseAngle + time * 0.03f;
                yOffset = 0.59f + (float) Math.sin(time * 0.12f + renderedIdx) * 0.025f;
                // The idle spin follows the orbit angle, turned by a further 35 degrees.
                spinDeg = (float) Math.toDegrees(angle) + 35.0f;
            }

            // Offsets are relative to the block's corner, so 0.5 centres the ring on the block.
            double ix = 0.5 + Math.cos(angle) * radius;
            double iz = 0.5 + Math.sin(angle) * radius;

            // Each item is drawn inside its own pose push and pop, so the next item starts again
            // from the block's pose.
            poseStack.method_22903();
            poseStack.method_22904(ix, yOffset, iz);
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(spinDeg));
            if (cooking) {
                poseStack.method_22907(class_7833.field_40714.rotationDegrees((float) Math.sin(time * 0.5f + renderedIdx) * 28.0f));
            } else {
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(72.0f));
            }
            poseStack.method_22905(0.42f, 0.42f, 0.42f);

            // The seed is the packed block position cut to an int, plus the slot index, giving
            // each slot a stable, distinct value; the client's world stands in when the pot has no
            // level.
            itemRenderer.method_23178(stack, class_811.field_4319, packedLight,
                    class_4608.field_21444, poseStack, buffer,
                    pot.method_10997() != null ? pot.method_10997() : class_310.method_1551().field_1687,
                    (int) pot.method_11016().method_10063() + i);
            poseStack.method_22909();
            renderedIdx++;
        }
    }
}
