// Stand-in for Minecraft's Item (yarn: item.Item): only the members this mod calls or overrides.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements class_1935 {
    /** ATTACK_DAMAGE_MODIFIER_ID */
    protected static final java.util.UUID field_8006 = java.util.UUID.nameUUIDFromBytes("attack_damage".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    /** ATTACK_SPEED_MODIFIER_ID */
    protected static final java.util.UUID field_8001 = java.util.UUID.nameUUIDFromBytes("attack_speed".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    /** BLOCK_ITEMS: the item of each block that has one. */
    public static final java.util.Map<class_2248, class_1792> field_8003 = new java.util.HashMap<>();

    private final int maxCount;
    private final int maxDamage;
    @Nullable
    private final class_4174 foodComponent;
    @Nullable
    private String translationKey;

    /**
     * Only stack size, durability and food are read here; the game's constructor also keeps
     * rarity, recipe remainder, fireproofing and required features, which these settings lack.
     */
    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.foodComponent = settings.foodComponent;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** use: food is eaten over its use time; anything else passes. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (method_19263()) {
            if (user.method_7332(foodComponent.method_19233())) {
                user.method_6019(hand);
                return class_1271.method_22428(stack);
            }
            return class_1271.method_22431(stack);
        }
        return class_1271.method_22430(stack);
    }

    /** canBeNested: whether the item may be stored inside another item. */
    public boolean method_31568() {
        return true;
    }

    /** useOnBlock */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** onStoppedUsing */
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }

    /** finishUsing: food is eaten. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return method_19263() ? user.method_18866(world, stack) : stack;
    }

    /** getUseAction */
    public class_1839 method_7853(class_1799 stack) {
        return method_19263() ? class_1839.field_8950 : class_1839.field_8952;
    }

    /** getMaxUseTime */
    public int method_7881(class_1799 stack) {
        return method_19263() ? (foodComponent.method_19234() ? 16 : 32) : 0;
    }

    /** postHit */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** inventoryTick */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /** appendTooltip */
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    /** canRepair */
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }

    /** hasGlint */
    public boolean method_7886(class_1799 stack) {
        return stack.method_7942();
    }

    /** getMiningSpeedMultiplier */
    public float method_7865(class_1799 stack, class_2680 state) {
        return 1.0F;
    }

    /** isSuitableFor */
    public boolean method_7856(class_2680 state) {
        return false;
    }

    /** getAttributeModifiers */
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return ImmutableMultimap.of();
    }

    /** getTranslationKey: "item.namespace.path" of the registry id. */
    public String method_7876() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            translationKey = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    /** getName */
    public class_2561 method_7848() {
        return class_2561.method_43471(method_7876());
    }

    /** isFood */
    public boolean method_19263() {
        return foodComponent != null;
    }

    /** getFoodComponent */
    @Nullable
    public class_4174 method_19264() {
        return foodComponent;
    }

    /** getMaxCount */
    public int method_7882() {
        return maxCount;
    }

    /** getMaxDamage */
    public int method_7841() {
        return maxDamage;
    }

    /** isDamageable */
    public boolean method_7846() {
        return maxDamage > 0;
    }

    /** Settings */
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        @Nullable
        class_4174 foodComponent;

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            if (maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxCount = maxCount;
            return this;
        }

        /** maxDamageIfAbsent */
        public class_1793 method_7898(int maxDamage) {
            return this.maxDamage == 0 ? method_7895(maxDamage) : this;
        }

        /** maxDamage: a damageable item stacks to one. */
        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        /** food */
        public class_1793 method_19265(class_4174 foodComponent) {
            this.foodComponent = foodComponent;
            return this;
        }
    }
}
