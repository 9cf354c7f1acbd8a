// Stand-in for Minecraft's MobEntity (yarn: entity.mob.MobEntity): goals and target goals, a target,
// navigation and move control, equipment drop chances, spawning and conversion. Only the members this
// mod calls or overrides.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    /** goalSelector */
    protected final class_1355 field_6201 = new class_1355();
    /** targetSelector */
    protected final class_1355 field_6185 = new class_1355();
    /** experiencePoints */
    protected int field_6194;
    /** moveControl */
    protected class_1335 field_6207;
    /** lookControl */
    protected class_1333 field_6206;
    /** navigation */
    protected class_1408 field_6189;
    @Nullable
    private class_1309 target;
    /** ambientSoundChance: counts up each tick; the ambient sound plays on a roll below it. */
    private int ambientSoundChance;
    private boolean persistent;
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.field_6206 = new class_1333(this);
        this.field_6189 = method_5965(world);
        if (!world.method_8608()) {
            method_5959();
        }
    }

    /** isLeftHanded: the stand-in's mobs are all right-handed (it does not roll handedness at spawn). */
    public boolean method_5961() {
        return false;
    }

    /** createMobAttributes */
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23717, 16.0)
                .method_26867(class_5134.field_23722);
    }

    /** tick: while alive, a roll of 1000 below the chance plays the ambient sound and sets the chance back to -80. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5805() && field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -80;
            class_3414 sound = method_5994();
            if (sound != null) {
                method_5783(sound, method_6107(), method_6017());
            }
        }
    }

    /** initGoals */
    protected void method_5959() {
    }

    /** createNavigation */
    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    /** isLeashed: the stand-in has no leads. */
    public boolean method_5934() {
        return false;
    }

    /** detachLeash */
    public void method_5932(boolean sendPacket, boolean dropItem) {
    }

    /** getNavigation */
    public class_1408 method_5942() {
        return field_6189;
    }

    /** getMoveControl */
    public class_1335 method_5962() {
        return field_6207;
    }

    /** getLookControl */
    public class_1333 method_5988() {
        return field_6206;
    }

    /** getTarget */
    @Nullable
    public class_1309 method_5968() {
        return target;
    }

    /** setTarget */
    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    /** tickNewAi: target goals, goals, navigation, the mob's own tick, then movement. */
    @Override
    protected void method_6023() {
        field_6185.method_6275();
        field_6201.method_6275();
        field_6189.method_6360();
        method_5958();
        field_6207.method_6240();
    }

    /** mobTick */
    protected void method_5958() {
    }

    /** tryAttack: hits with the attack damage attribute, knocking back by the attack knockback. */
    @Override
    public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        boolean hit = target.method_5643(method_48923().method_48812(this), damage);
        if (hit && target instanceof class_1309 living) {
            class_1324 knockback = method_5996(class_5134.field_23722);
            double strength = knockback == null ? 0.0 : knockback.method_6194();
            if (strength > 0.0) {
                double rad = method_36454() * Math.PI / 180.0;
                living.method_6005(strength * 0.5, Math.sin(rad), -Math.cos(rad));
            }
        }
        return hit;
    }

    /** setPersistent */
    public void method_5971() {
        persistent = true;
    }

    /** isPersistent */
    public boolean method_5947() {
        return persistent;
    }

    /** canImmediatelyDespawn: the stand-in world never despawns mobs, but a mob still tells. */
    public boolean method_5974(double distanceSquared) {
        return true;
    }

    /** canBeLeashedBy: any mob but a monster. */
    public boolean method_5931(class_1657 player) {
        return !(this instanceof class_1569);
    }

    /** interact: a mob answers a player through interactMob. */
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    /** interactMob */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /** setEquipmentDropChance */
    public void method_5946(class_1304 slot, float chance) {
        dropChances.put(slot, chance);
    }

    /** dropEquipment: each piece drops when its chance beats a random roll. */
    @Override
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
        super.method_6099(source, lootingMultiplier, allowDrops);
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = method_6118(slot);
            float chance = dropChances.getOrDefault(slot, 0.085F);
            if (!stack.method_7960() && allowDrops && field_5974.method_43057() < chance) {
                method_5775(stack);
                method_5673(slot, class_1799.field_8037);
            }
        }
    }

    /** canSpawn */
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        return true;
    }

    /** initialize: called once when the mob is spawned into the world. */
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason,
                                  @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        return entityData;
    }

    /** isDisallowedInPeaceful */
    protected boolean method_23734() {
        return false;
    }

    /** isAffectedByDaylight: day, open sky above, and not in water. */
    protected boolean method_5972() {
        class_1937 world = method_37908();
        if (!world.method_8530() || world.method_8608() || method_5637()) {
            return false;
        }
        class_2338 pos = class_2338.method_49637(method_23317(), method_23320(), method_23321());
        for (int y = pos.method_10264() + 1; y < world.method_31600(); y++) {
            if (world.method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_51367()) {
                return false;
            }
        }
        return true;
    }

    /** setBaby: a plain mob has no baby form. */
    public void method_7217(boolean baby) {
    }

    /** getAmbientSound */
    @Nullable
    protected class_3414 method_5994() {
        return null;
    }

    /**
     * convertTo: a new mob of the type takes this one's place, position, name and, if asked, equipment.
     */
    @Nullable
    public <T extends class_1308> T method_29243(class_1299<T> type, boolean keepEquipment) {
        if (method_31481()) {
            return null;
        }
        T mob = type.method_5883(method_37908());
        if (mob == null) {
            return null;
        }
        mob.method_5808(method_23317(), method_23318(), method_23321(), method_36454(), method_36455());
        mob.method_7217(method_6109());
        if (method_16914()) {
            mob.method_5665(method_5797());
            mob.method_5880(method_5807());
        }
        if (keepEquipment) {
            for (class_1304 slot : class_1304.values()) {
                class_1799 stack = method_6118(slot);
                if (!stack.method_7960()) {
                    mob.method_5673(slot, stack.method_7972());
                    mob.method_5946(slot, dropChances.getOrDefault(slot, 0.085F));
                    method_5673(slot, class_1799.field_8037);
                }
            }
        }
        method_37908().method_8649(mob);
        method_31472();
        return mob;
    }
}
