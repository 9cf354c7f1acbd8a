/*
 * Passes a class_4081 category and an int color straight to class_1291 without adding behavior.
 */
package net.cyvotra.hyrule_terrors.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class HyruleEffect extends class_1291 {
    public HyruleEffect(class_4081 category, int color) {
        super(category, color);
    }
}
