package net.cyvotra.hyrule_terrors.block.client;

import net.cyvotra.hyrule_terrors.block.HestusGiftBlock;
import net.cyvotra.hyrule_terrors.block.entity.HestusGiftBlockEntity;
import net.cyvotra.hyrule_terrors.item.weapon.client.renderer.HestusGiftItemRenderer;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class HestusGiftBlockRenderer implements class_827<HestusGiftBlockEntity> {
    private final HestusGiftItemRenderer itemRenderer = new HestusGiftItemRenderer();
    /**
     * Built lazily on the first render call and kept for every later frame.
     */
    private class_1799 renderStack;

    public HestusGiftBlockRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(HestusGiftBlockEntity blockEntity, float partialTick, class_4587 poseStack,
                       class_4597 buffer, int packedLight, int packedOverlay) {
        if (renderStack == null) {
            renderStack = new class_1799(BlockRegistry.HESTUS_GIFT_ITEM.get());
        }

        class_2680 state = blockEntity.method_11010();
        // Falls back to field_11043 when the block state lacks the FACING property.
        class_2350 facing = state.method_28498(HestusGiftBlock.FACING)
                ? state.method_11654(HestusGiftBlock.FACING)
                : class_2350.field_11043;

        poseStack.method_22903();
        poseStack.method_22904(0.5, 0.0, 0.5);

        // Turns the model in 90-degree steps; the default branch, which covers the fallback facing
        // and any other value, applies no turn.
        switch (facing) {
            case field_11035 -> poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
            case field_11039 -> poseStack.method_22907(class_7833.field_40716.rotationDegrees(90.0f));
            case field_11034 -> poseStack.method_22907(class_7833.field_40716.rotationDegrees(270.0f));
            default -> {}
        }

        // Moving back after rotating makes the turn pivot on the block's centre rather than on its
        // corner.
        poseStack.method_22904(-0.5, 0.0, -0.5);
        itemRenderer.renderByItem(renderStack, class_811.field_4315, poseStack, buffer, packedLight);
        poseStack.method_22909();
    }
}
