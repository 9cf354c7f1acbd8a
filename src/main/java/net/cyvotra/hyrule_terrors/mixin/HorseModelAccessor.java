/*
 * Exposes two class_630 fields of class_549, field_3307 and field_3305, as getters so the horse
 * armour layer can attach crests to them.
 */
package net.cyvotra.hyrule_terrors.mixin;

import net.minecraft.class_549;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_549.class)
public interface HorseModelAccessor {
    @Accessor("field_3307")
    class_630 hyruleTerrors$getHeadParts();

    @Accessor("field_3305")
    class_630 hyruleTerrors$getBody();
}
