/*
 * Extends Keese into fire, ice and electric variants, picked by three factory methods that pass an
 * Element to the protected constructor. The stored element then drives each override: the two flag
 * methods, a throttled self-damage check in method_6007, and applyElement. onElementalHit calls
 * applyElement at strength 1.0. The death burst calls it at 0.5 on each living entity nearby.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1420;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * Fire, ice and electric variants of the Keese, each with its own elemental gimmick.
 */
public class ElementalKeese extends Keese {

    /**
     * Each constant carries the particle used both for the flight trail and for the death burst.
     */
    public enum Element {
        FIRE(class_2398.field_11240),
        ICE(class_2398.field_28013),
        ELECTRIC(class_2398.field_29644);

        final class_2394 particle;

        Element(class_2394 particle) {
            this.particle = particle;
        }
    }

    private final Element element;

    protected ElementalKeese(class_1299<? extends class_1420> type, class_1937 level, Element element) {
        super(type, level);
        this.element = element;
        // Assigned after super(...), so it replaces any value the Keese constructor set.
        this.field_6194 = 7;
    }

    public static ElementalKeese fire(class_1299<? extends class_1420> type, class_1937 level) {
        return new ElementalKeese(type, level, Element.FIRE);
    }

    public static ElementalKeese ice(class_1299<? extends class_1420> type, class_1937 level) {
        return new ElementalKeese(type, level, Element.ICE);
    }

    public static ElementalKeese electric(class_1299<? extends class_1420> type, class_1937 level) {
        return new ElementalKeese(type, level, Element.ELECTRIC);
    }

    /**
     * Starts from Keese.createAttributes and overrides two values. For example, a configured
     * keeseHealth of 6 gives 10, and keeseAttackDamage 2 gives 3.
     */
    public static class_5132.class_5133 createElementalAttributes() {
        return Keese.createAttributes()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.keeseHealth + 4)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.keeseAttackDamage + 1);
    }

    public Element getElement() {
        return element;
    }

    @Override
    public boolean method_5753() {
        // FIRE always returns true; the other elements defer to Keese.
        return element == Element.FIRE || super.method_5753();
    }

    @Override
    public boolean method_32316() {
        // ICE always returns false; the other elements defer to Keese.
        return element != Element.ICE && super.method_32316();
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // Client side: a particle every third tick, drifting down at 0.02.
        if (method_37908().field_9236 && this.field_6012 % 3 == 0) {
            method_37908().method_8406(element.particle,
                    this.method_23322(0.6D), this.method_23319(), this.method_23325(0.6D),
                    0.0D, -0.02D, 0.0D);
        }

        // Server side, once every 20 ticks, fire takes 2 damage while method_5637 is true, and ice
        // takes 2 while the dimension's comp_644 is true. Electric has no check here.
        if (!method_37908().field_9236 && this.field_6012 % 20 == 0) {
            if (element == Element.FIRE && this.method_5637()) {
                this.method_5643(this.method_48923().method_48824(), 2.0F);
            } else if (element == Element.ICE && method_37908().method_8597().comp_644()) {
                this.method_5643(this.method_48923().method_48813(), 2.0F);
            }
        }
    }

    @Override
    protected void onElementalHit(class_1309 target) {
        applyElement(target, 1.0F);
    }

    /**
     * Strength scales each effect and is truncated to int. At 1.0: fire 4; ice +120 chill capped
     * at method_32315()+60 and 60 ticks at amplifier 1; electric 2.0 damage and 30 ticks at
     * amplifier 3. At 0.5 those become 2, 60, 30, 1.0 and 15.
     */
    private void applyElement(class_1309 target, float strength) {
        switch (element) {
            case FIRE -> target.method_5639((int)(4.0F * strength));
            case ICE -> {
                // Unlike ChuchuWhite.freeze, there is no method_32316 check here, so the chill is
                // applied to any target.
                target.method_32317(Math.min(target.method_32315() + 60,
                        target.method_32312() + (int)(120.0F * strength)));
                target.method_6092(new class_1293(class_1294.field_5909, (int)(60.0F * strength), 1));
            }
            case ELECTRIC -> {
                target.method_5643(this.method_48923().method_48809(), 2.0F * strength);
                target.method_6092(new class_1293(class_1294.field_5909, (int)(30.0F * strength), 3));
            }
        }
    }

    @Override
    public void method_6078(class_1282 source) {
        super.method_6078(source);
        if (!(method_37908() instanceof class_3218 serverLevel)) return;

        serverLevel.method_14199(element.particle,
                this.method_23317(), this.method_23318() + 0.3D, this.method_23321(),
                30, 0.6D, 0.6D, 0.6D, 0.05D);
        // The sound is chosen by element: field_14956 for electric, field_15013 for fire and
        // field_15081 for ice.
        serverLevel.method_8396(null, this.method_24515(),
                element == Element.ELECTRIC ? class_3417.field_14956
                        : element == Element.FIRE ? class_3417.field_15013 : class_3417.field_15081,
                class_3419.field_15251, 0.7F, 1.4F);

        // The burst reaches the bounding box grown by 2.0 and applies the element at half
        // strength.
        class_238 box = this.method_5829().method_1014(2.0D);
        for (class_1309 nearby : serverLevel.method_8390(
                class_1309.class,
                box,
                e -> e != this && e.method_5805())) {
            applyElement(nearby, 0.5F);
        }
    }
}
