// Stand-in for Minecraft's LivingEntity (yarn: entity.LivingEntity): health, damage with a hurt-immunity
// window, death, and equipment. Only the members this mod calls or overrides.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final int IMMUNITY_TICKS = 20;

    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health = 20.0F;
    private float lastDamageTaken;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, health);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) {
            field_6008--;
        }
    }

    /** damage: inside the immunity window only the part above the last hit lands. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        float dealt = amount;
        if (field_6008 > IMMUNITY_TICKS / 2) {
            if (amount <= lastDamageTaken) {
                return false;
            }
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = IMMUNITY_TICKS;
        }
        lastDamageTaken = amount;
        method_6033(health - dealt);
        if (health <= 0.0F) {
            method_6078(source);
        }
        return true;
    }

    /** onDeath */
    public void method_6078(class_1282 source) {
        method_31472();
    }

    /** getEquippedStack */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** equipStack */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }
}
