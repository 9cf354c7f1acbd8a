/*
 * Renders the ancient arrow projectile through the base arrow renderer, supplying its own texture
 * and a fixed block-light value.
 */
package net.cyvotra.hyrule_terrors.entity.client.renderer;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.projectile.AncientArrowEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

public class AncientArrowRenderer extends class_876<AncientArrowEntity> {

    private static final class_2960 TEXTURE =
            HyruleTerrorsMod.modResource("textures/entity/projectiles/ancient_arrow.png");

    public AncientArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(AncientArrowEntity entity) {
        return TEXTURE;
    }

    /**
     * Always reports block light 15, the maximum level, so the arrow draws fully lit even in
     * darkness; the position argument is ignored.
     */
    @Override
    protected int method_24087(AncientArrowEntity entity, class_2338 pos) {
        return 15;
    }
}
