package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

/**
 * Base of the small terror mobs that fight on foot: Bokoblin, the Chuchus, Lizalfos and Stalmoblin.
 */
public abstract class AbstractTerrorMob extends class_1588 {
    public final AnimationDispatcher animationDispatcher;

    protected AbstractTerrorMob(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        this.animationDispatcher = new AnimationDispatcher(this);
    }
}
