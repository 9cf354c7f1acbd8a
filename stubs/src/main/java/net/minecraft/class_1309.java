// Stand-in for Minecraft's LivingEntity (yarn: entity.LivingEntity): attributes, health, damage with armor
// and a hurt-immunity window, death, status effects, equipment and item use. Only the members this mod
// calls or overrides.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.datafixers.util.Pair;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    private static final int IMMUNITY_TICKS = 20;

    private final class_5131 attributes;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1304, class_1799> lastEquipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private float health;
    private float lastDamageTaken;
    private boolean dead;
    @Nullable
    private class_1309 attacker;
    private int lastAttackedTime;
    /** headYaw */
    public float field_6241;
    /** bodyYaw */
    public float field_6283;
    /** prevBodyYaw */
    public float field_6220;
    /** hurtTime: counts down from 10 after a hit. */
    public int field_6235;
    /** deathTime */
    public int field_6213;
    /** handSwinging */
    public boolean field_6252;
    /** activeItemStack */
    protected class_1799 field_6277 = class_1799.field_8037;
    /** itemUseTimeLeft */
    protected int field_6222;
    @Nullable
    private class_1268 activeHand;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = method_6063();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            health = nbt.method_10583("Health");
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
    }

    /** createLivingAttributes */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725);
    }

    // ── Attributes and health ────────────────────────────────────────

    /** getAttributes */
    public class_5131 method_6127() {
        return attributes;
    }

    /** getAttributeInstance */
    @Nullable
    public class_1324 method_5996(class_1320 attribute) {
        return attributes.method_26842(attribute);
    }

    /** getAttributeValue */
    public double method_26825(class_1320 attribute) {
        return attributes.method_26852(attribute);
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, method_6063()));
    }

    /** getMaxHealth */
    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    /** heal */
    public void method_6025(float amount) {
        if (health > 0.0F) {
            method_6033(health + amount);
        }
    }

    /** getArmor */
    public int method_6096() {
        return (int) Math.floor(method_26825(class_5134.field_23724));
    }

    /** getArmorVisibility: the share of armor slots that hold something. */
    public float method_18396() {
        int worn = 0;
        for (class_1304 slot : class_1304.values()) {
            if (slot.method_46643() && !method_6118(slot).method_7960()) {
                worn++;
            }
        }
        return worn / 4.0F;
    }

    /** getRandom */
    public class_5819 method_6051() {
        return field_5974;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    /** isDead */
    public boolean method_29504() {
        return health <= 0.0F;
    }

    // ── Damage and death ─────────────────────────────────────────────

    /**
     * damage: inside the immunity window only the part above the last hit lands. Armor and
     * Resistance lower what reaches health. A hit outside the window plays the hurt sound, or the death
     * sound when it kills.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_29504() || method_5679(source)
                || dev.architectury.event.events.common.EntityEvent.LIVING_HURT.invoker().hurt(this, source, amount).isFalse()) {
            return false;
        }
        boolean freshHit = field_6008 <= IMMUNITY_TICKS / 2;
        if (!freshHit) {
            if (amount <= lastDamageTaken) {
                return false;
            }
            method_6074(source, amount - lastDamageTaken);
        } else {
            field_6008 = IMMUNITY_TICKS;
            method_6074(source, amount);
        }
        lastDamageTaken = amount;
        field_6235 = 10;
        if (source.method_5529() instanceof class_1309 living) {
            method_6015(living);
        }
        class_3414 sound = !freshHit ? null : method_29504() ? method_6002() : method_6011(source);
        if (sound != null) {
            method_5783(sound, method_6107(), method_6017());
        }
        if (method_29504() && !dev.architectury.event.events.common.EntityEvent.LIVING_DEATH.invoker().die(this, source).isFalse()) {
            method_6078(source);
        }
        return true;
    }

    /** handleFallDamage */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = method_23329(fallDistance, damageMultiplier);
        if (damage <= 0) {
            return false;
        }
        method_5643(source, damage);
        return true;
    }

    /** computeFallDamage: a point for each block of fall beyond three. */
    protected int method_23329(float fallDistance, float damageMultiplier) {
        return class_3532.method_15386((fallDistance - 3.0F) * damageMultiplier);
    }

    /** applyDamage */
    protected void method_6074(class_1282 source, float amount) {
        if (!source.method_48789(class_8103.field_42241)) {
            float armor = method_6096();
            float toughness = (float) method_26825(class_5134.field_23725);
            float f = 2.0F + toughness / 4.0F;
            float g = Math.max(0.0F, Math.min(armor - amount / f, 20.0F));
            amount *= 1.0F - Math.max(armor * 0.2F, g) / 25.0F;
        }
        class_1293 resistance = method_6112(class_1294.field_5907);
        if (resistance != null) {
            amount *= Math.max(0.0F, 1.0F - (resistance.method_5578() + 1) * 0.2F);
        }
        method_6033(health - amount);
    }

    /** onDeath: the equipment drops. */
    public void method_6078(class_1282 source) {
        if (dead || method_31481()) {
            return;
        }
        dead = true;
        if (!method_37908().method_8608()) {
            method_6099(source, 0, true);
        }
    }

    /** dropEquipment */
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
    }

    /** setAttacker */
    public void method_6015(@Nullable class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = field_6012;
    }

    /** getAttacker: whoever hurt this last, forgotten after 100 ticks. */
    @Nullable
    public class_1309 method_6065() {
        return attacker != null && field_6012 - lastAttackedTime <= 100 ? attacker : null;
    }

    /** getLastAttackedTime */
    public int method_6117() {
        return lastAttackedTime;
    }

    /** tryAttack: a plain living entity does not attack. */
    public boolean method_6121(class_1297 target) {
        return false;
    }

    /** swingHand */
    public void method_6104(class_1268 hand) {
        method_23667(hand, false);
    }

    /** getGroup */
    public class_1310 method_6046() {
        return class_1310.field_6290;
    }

    /** isBaby */
    public boolean method_6109() {
        return false;
    }

    /** getHurtSound */
    @Nullable
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    /** getDeathSound */
    @Nullable
    protected class_3414 method_6002() {
        return null;
    }

    /** getSoundVolume */
    protected float method_6107() {
        return 1.0F;
    }

    /** getSoundPitch */
    public float method_6017() {
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + 1.0F;
    }

    /** takeKnockback */
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_26825(class_5134.field_23718);
        if (strength <= 0.0) {
            return;
        }
        field_6037 = true;
        class_243 velocity = method_18798();
        class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        method_18799(new class_243(velocity.field_1352 / 2.0 - push.field_1352,
                Math.min(0.4, velocity.field_1351 / 2.0 + strength), velocity.field_1350 / 2.0 - push.field_1350));
    }

    @Override
    public void method_5773() {
        field_6220 = field_6283;
        super.method_5773();
        if (field_6008 > 0) {
            field_6008--;
        }
        if (field_6235 > 0) {
            field_6235--;
        }
        method_30128();
        if (!dead) {
            method_6007();
        }
        method_6050();
        method_6076();
        if (dead) {
            method_6108();
        }
    }

    /** updatePostDeath: a dead body lies for a second, then goes. */
    protected void method_6108() {
        field_6213++;
        if (field_6213 >= 20 && !(this instanceof class_1657) && !method_37908().method_8608() && !method_31481()) {
            method_37908().method_8421(this, (byte) 60);
            method_5650(class_1297.class_5529.field_26998);
        }
    }

    /** A client copy also takes up its entity's health and wears and holds copies of what it does. */
    @Override
    void copyServerState(class_1297 server) {
        super.copyServerState(server);
        class_1309 living = (class_1309) server;
        field_6241 = living.field_6241;
        field_6283 = living.field_6283;
        health = living.health;
        dead = living.dead;
        for (class_1304 slot : class_1304.values()) {
            method_5673(slot, living.method_6118(slot).method_7972());
        }
    }

    @Override
    public float method_5751() {
        return method_18394(class_4050.field_18076, class_4048.method_18384(method_17681(), method_17682()));
    }

    @Override
    public void method_5847(float headYaw) {
        field_6241 = headYaw;
    }

    /** getActiveEyeHeight */
    protected float method_18394(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85F;
    }

    /**
     * tickMovement: on the server, the AI, then thawing (2 frozen ticks a tick) and freezing damage; client
     * copies run none of it. Then the entity travels and, on the server, pushes those whose boxes it meets.
     */
    public void method_6007() {
        if (!method_37908().method_8608()) {
            method_6023();
            method_32317(Math.max(0, method_32312() - 2));
            if (method_32314() && method_32316() && field_6012 % 40 == 0) {
                method_5643(method_48923().method_48836(), 1.0F);
            }
        }
        travel();
        if (!method_37908().method_8608()) {
            method_6070();
        }
    }

    /** tickCramming: each pushable entity whose box meets this one's is pushed away from it. */
    protected void method_6070() {
        for (class_1297 entity : method_37908().method_8333(this, method_5829(), e -> e.method_5810() && !e.method_7325())) {
            entity.method_5697(this);
        }
    }

    @Override
    public boolean method_5810() {
        return method_5805() && !method_7325();
    }

    /**
     * travel: on the server a mob moves by its velocity as far as blocks let it (an axis a block stops
     * loses its speed) and is slowed by drag. In air it falls 0.08 a tick faster unless it has no gravity,
     * and drag slows it by 2 % up and down and sideways by 9 %, or 45.4 % on the ground; in water
     * drag slows it by 20 % on each axis and it falls a sixteenth as fast. Players go where their
     * client steers them.
     */
    private void travel() {
        if (method_37908().method_8608() || this instanceof class_1657) {
            return;
        }
        boolean inWater = method_5799();
        class_243 from = method_19538();
        class_243 velocity = method_18798();
        method_5784(class_1313.field_6308, velocity);
        class_243 moved = method_19538().method_1020(from);
        double gravity = method_5740() ? 0.0 : 0.08;
        double x = unblocked(moved.field_1352, velocity.field_1352);
        double y = unblocked(moved.field_1351, velocity.field_1351);
        double z = unblocked(moved.field_1350, velocity.field_1350);
        if (inWater) {
            method_18800(x * 0.8, y * 0.8 - gravity / 16.0, z * 0.8);
        } else {
            double drag = method_24828() ? 0.546 : 0.91;
            method_18800(x * drag, (y - gravity) * 0.98, z * drag);
        }
    }

    /** The speed along an axis, or none if a block stopped the move along it. */
    private static double unblocked(double moved, double speed) {
        return Math.abs(moved - speed) < 1.0E-7 ? speed : 0.0;
    }

    /** tickNewAi: a plain living entity thinks nothing. */
    protected void method_6023() {
    }

    /** Applies the modifiers of whatever was put on or taken off since the last tick. */
    private void method_30128() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 now = method_6118(slot);
            class_1799 before = lastEquipment.getOrDefault(slot, class_1799.field_8037);
            if (now != before) {
                if (!before.method_7960()) {
                    attributes.method_26847(before.method_7926(slot));
                }
                if (!now.method_7960()) {
                    attributes.method_26854(now.method_7926(slot));
                }
                lastEquipment.put(slot, now);
            }
        }
    }

    // ── Status effects ───────────────────────────────────────────────

    /** addStatusEffect */
    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    /** addStatusEffect: a weaker or shorter instance does not replace a stronger one. */
    public boolean method_37222(class_1293 effect, @Nullable class_1297 source) {
        class_1293 existing = activeStatusEffects.get(effect.method_5579());
        if (existing == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            effect.method_5579().method_5555(this, attributes, effect.method_5578());
            return true;
        }
        effect.method_5579().method_5562(this, attributes, existing.method_5578());
        boolean upgraded = existing.method_5590(effect);
        effect.method_5579().method_5555(this, attributes, existing.method_5578());
        return upgraded;
    }

    /** hasStatusEffect */
    public boolean method_6059(class_1291 effect) {
        return activeStatusEffects.containsKey(effect);
    }

    /** getStatusEffect */
    @Nullable
    public class_1293 method_6112(class_1291 effect) {
        return activeStatusEffects.get(effect);
    }

    /** getStatusEffects */
    public Collection<class_1293> method_6026() {
        return activeStatusEffects.values();
    }

    /** clearStatusEffects */
    public boolean method_6012() {
        boolean any = !activeStatusEffects.isEmpty();
        for (class_1291 effect : List.copyOf(activeStatusEffects.keySet())) {
            method_6016(effect);
        }
        return any;
    }

    /** removeStatusEffect */
    public boolean method_6016(class_1291 effect) {
        class_1293 removed = activeStatusEffects.remove(effect);
        if (removed != null) {
            effect.method_5562(this, attributes, removed.method_5578());
        }
        return removed != null;
    }

    /** tickStatusEffects */
    protected void method_6050() {
        List<class_1291> expired = new ArrayList<>();
        for (class_1293 instance : new ArrayList<>(activeStatusEffects.values())) {
            if (!instance.method_5585(this, () -> { })) {
                expired.add(instance.method_5579());
            }
        }
        expired.forEach(this::method_6016);
    }

    // ── Equipment ────────────────────────────────────────────────────

    /** getEquippedStack */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getStackInHand */
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    /** getMainHandStack */
    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    /** getOffHandStack */
    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    /** getProjectileType: what a ranged weapon would shoot; a plain living entity carries none. */
    public class_1799 method_18808(class_1799 weapon) {
        return class_1799.field_8037;
    }

    /** swingHand: on the server the swing is sent to the entity's client copies, which swing too. */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        field_6252 = true;
        if (method_37908() instanceof class_3218 world) {
            world.sendToTrackers(this, copy -> ((class_1309) copy).method_6104(hand));
        }
    }

    /** sendToolBreakStatus: the break sound and particles, which the stand-in host does not show. */
    public void method_20236(class_1268 hand) {
    }

    /** canSee: nothing solid between the eyes. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) {
            return false;
        }
        class_243 from = method_33571();
        class_243 to = entity.method_33571();
        if (to.method_1022(from) > 128.0) {
            return false;
        }
        return method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    // ── Using items ──────────────────────────────────────────────────

    /** setCurrentHand: starts using the stack in that hand. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && !method_6115()) {
            field_6277 = stack;
            field_6222 = stack.method_7935();
            activeHand = hand;
        }
    }

    /** isUsingItem */
    public boolean method_6115() {
        return !field_6277.method_7960();
    }

    /** getActiveItem */
    public class_1799 method_6030() {
        return field_6277;
    }

    /** getActiveHand */
    public class_1268 method_6058() {
        return activeHand == null ? class_1268.field_5808 : activeHand;
    }

    /** getItemUseTimeLeft */
    public int method_6014() {
        return field_6222;
    }

    /** getItemUseTime */
    public int method_6048() {
        return method_6115() ? field_6277.method_7935() - field_6222 : 0;
    }

    /** isBlocking: a shield raised for at least 5 ticks. */
    public boolean method_6039() {
        return method_6115() && field_6277.method_7976() == class_1839.field_8949 && method_6048() >= 5;
    }

    /** stopUsingItem: released before the use finished. */
    public void method_6075() {
        if (method_6115()) {
            field_6277.method_7930(method_37908(), this, field_6222);
        }
        method_6021();
    }

    /** clearActiveItem */
    public void method_6021() {
        field_6277 = class_1799.field_8037;
        field_6222 = 0;
        activeHand = null;
    }

    /** tickActiveItemStack: a use that runs its full time finishes the item. */
    protected void method_6076() {
        if (!method_6115()) {
            return;
        }
        if (method_5998(method_6058()) != field_6277) {
            method_6021();
            return;
        }
        if (--field_6222 <= 0) {
            class_1268 hand = method_6058();
            class_1799 result = field_6277.method_7910(method_37908(), this);
            method_6021();
            method_6122(hand, result);
        }
    }

    /** eatFood: the food's effects apply by their chances and one item is used up. */
    public class_1799 method_18866(class_1937 world, class_1799 stack) {
        class_4174 food = stack.method_7909().method_19264();
        if (food != null) {
            if (!world.method_8608()) {
                for (Pair<class_1293, Float> entry : food.method_19235()) {
                    if (world.method_8409().method_43057() < entry.getSecond()) {
                        method_6092(new class_1293(entry.getFirst()));
                    }
                }
            }
            if (!(this instanceof class_1657 player && player.method_31549().field_7477)) {
                stack.method_7934(1);
            }
        }
        return stack;
    }
}
