package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Melee mob. When method_5943 runs, the horn flag is set on an method_43048(6) result of 0. A horn blower
 * sounds a horn once per target and pulls nearby idle Bokoblins onto its player. Players wearing
 * the bokoblin_head item are not targeted unless they are this mob's method_6065.
 */
public class Bokoblin extends AbstractTerrorMob {

    public AnimationDispatcher dispatcher;

    /**
     * Drops by one on each method_6007 call, on either side. It is set to 240 after a horn, which is
     * 12 seconds at 20 ticks per second.
     */
    private int hornCooldownTicks = 0;
    /**
     * Limits the horn to once per target. It resets only when the target is not a class_1657 or fails
     * method_5805, so switching straight from one player to another does not re-arm it.
     */
    private boolean hasAlertedThisTarget = false;
    private static final class_2960 BOKOBLIN_HEAD_ID =
            new class_2960("hyrule_terrors", "bokoblin_head");

    /**
     * Synced horn flag. It is defined as false in method_5693 and saved under "HornBlower", so the key
     * must match in method_5652 and method_5749.
     */
    private static final class_2940<Boolean> HORN_BLOWER =
            class_2945.method_12791(Bokoblin.class, class_2943.field_13323);

    public Bokoblin(class_1299<? extends net.minecraft.class_1588> entityType, class_1937 level) {
        super(entityType, level);
        this.dispatcher = new AnimationDispatcher(this);
    }

    public static class_5132.class_5133 createAttributes() {
        return net.minecraft.class_1588.method_26918()
                .method_26868(class_5134.field_23716, HyruleTerrorsMod.config.bokoblinHealth)
                .method_26868(class_5134.field_23721, HyruleTerrorsMod.config.bokoblinAttackDamage)
                .method_26868(class_5134.field_23723, 1.3D)
                .method_26868(class_5134.field_23722, 1D)
                .method_26868(class_5134.field_23719, HyruleTerrorsMod.config.BokoblinMovementSpeed);

    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(HORN_BLOWER, false);
    }

    @Override
    public void method_5652(class_2487 tag) {
        super.method_5652(tag);
        tag.method_10556("HornBlower", this.isHornBlower());
    }

    @Override
    public void method_5749(class_2487 tag) {
        super.method_5749(tag);
        this.setHornBlower(tag.method_10577("HornBlower"));
    }

    public boolean isHornBlower() {
        return this.field_6011.method_12789(HORN_BLOWER);
    }

    public void setHornBlower(boolean value) {
        this.field_6011.method_12778(HORN_BLOWER, value);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // The attack animation is tied to the same range and timer check that calls super. A call
        // that fails the check neither attacks nor animates.
        this.field_6201.method_6277(2, new class_1366(this, 1.3D, false) {
            @Override
            protected void method_6288(class_1309 target, double distToEnemySqr) {
                if (distToEnemySqr <= this.method_6289(target) && this.method_28348() <= 0) {
                    super.method_6288(target, distToEnemySqr);

                    if (this.field_6503 instanceof Bokoblin bokoblin) {
                        bokoblin.dispatcher.attack();
                    }
                }
            }
        });
        this.field_6201.method_6277(5, new class_1394(this, 0.8D));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0F));
        // A disguised player is skipped both when starting and when continuing a target. The
        // exception is the player returned by method_6065. The cast holds because this goal is built
        // with this Bokoblin as its mob.
        this.field_6185.method_6277(2, new class_1400<class_1657>(this, class_1657.class, true) {
            @Override
            public boolean method_6264() {
                if (!super.method_6264()) return false;
                if (this.field_6644 instanceof class_1657 player) {
                    if (this.field_6660.method_6065() == player) return true;
                    return !((Bokoblin) this.field_6660).isDisguised(player);
                }
                return true;
            }

            @Override
            public boolean method_6266() {
                if (!super.method_6266()) return false;
                if (this.field_6644 instanceof class_1657 player) {
                    if (this.field_6660.method_6065() == player) return true;
                    return !((Bokoblin) this.field_6660).isDisguised(player);
                }
                return true;
            }
        });
        // Also targets any class_1309 that TerrorTargeting.isWhitelistedTarget accepts.
        this.field_6185.method_6277(3, new class_1400<>(
                this, class_1309.class, 10, true, false,
                TerrorTargeting::isWhitelistedTarget
        ));
        // Priority 1 ranks ahead of the player goal at 2, so being hurt takes precedence.
        this.field_6185.method_6277(1, new class_1399(this));
    }

    @Override
    public void method_6007() {
        super.method_6007();

        if (hornCooldownTicks > 0) {
            hornCooldownTicks--;
        }

        // The cooldown above counts down before this return. Horn logic below runs only when
        // method_8608 is false.
        if (this.method_37908().method_8608()) return;
        if (!isHornBlower()) return;
        class_1309 target = this.method_5968();
        if (!(target instanceof class_1657 player) || !target.method_5805()) {
            hasAlertedThisTarget = false;
            return;
        }
        if (!hasAlertedThisTarget && hornCooldownTicks <= 0) {
            hasAlertedThisTarget = true;
            // The flag and cooldown are set before blowHornAndAlertAllies. A target skipped there
            // for wearing the disguise still uses up this alert and the 240-tick cooldown.
            hornCooldownTicks = 240;
            blowHornAndAlertAllies(player);
        }
    }

    private void blowHornAndAlertAllies(class_1657 player) {
        if (this.method_37908() instanceof class_3218 serverLevel) {
            if (isDisguised(player)) return;
            // Takes the entry at index 3 of field_39028, so that list must hold at least four
            // entries.
            class_3414 hornSound = net.minecraft.class_3417.field_39028
                    .get(3)
                    .comp_349();
            serverLevel.method_8396(null, this.method_24515(), hornSound, class_3419.field_15251, 2.0F, 1.0F);

            double radius = 24.0D;
            // Searches 24 blocks beyond the mob's bounding box on every side.
            class_238 box = this.method_5829().method_1014(radius);
            // Excludes this mob and any Bokoblin failing method_5805.
            List<Bokoblin> allies = serverLevel.method_8390(Bokoblin.class, box, b -> b != this && b.method_5805());
            for (Bokoblin ally : allies) {
                // Only allies with no current target are redirected. Existing fights are left
                // alone.
                if (ally.method_5968() == null) {
                    ally.method_5980(player);
                }
            }
        }
    }

    @Override
    public boolean method_5979(class_1936 level, class_3730 spawnType) {
        if (level.method_8407() == class_1267.field_5801) {
            return false;
        }
        class_2338 pos = this.method_24515();
        // A block light above 4 rejects the spawn. Only levels 0 to 4 go on to the parent checks.
        int blockLight = level.method_8314(class_1944.field_9282, pos);
        if (blockLight > 4) return false;
        return super.method_5979(level, spawnType);
    }

    @Override
    protected class_3414 method_5994() { return net.minecraft.class_3417.field_22265; }
    @Override
    protected class_3414 method_6011(class_1282 damageSource) { return net.minecraft.class_3417.field_22269; }
    @Override
    protected class_3414 method_6002() { return net.minecraft.class_3417.field_22268; }
    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(net.minecraft.class_3417.field_22272, 0.15F, 1.0F);
    }

    @Override
    protected void method_6099(class_1282 source, int looting, boolean recentlyHit) {
        super.method_6099(source, looting, recentlyHit);
        // The extra drop is decided only when method_8608 is false. Only horn blowers get the 0.30
        // chance of dropping the head block.
        if (this.method_37908().method_8608()) return;
        if (isHornBlower()) {
            float chance = 0.30F;
            if (this.field_5974.method_43057() < chance) {
                this.method_5706(BlockRegistry.BOKOBLIN_HEAD.get());
            }
        }
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 reason, @Nullable class_1315 spawnData, @Nullable class_2487 dataTag) {
        class_1315 data = super.method_5943(level, difficulty, reason, spawnData, dataTag);
        boolean horn = this.field_5974.method_43048(6) == 0;
        this.setHornBlower(horn);
        if (horn) {
            this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_39057));
            // The horn item gets 0.25 here, while weapons get 0.08.
            this.method_5946(class_1304.field_6173, 0.25F);
        } else {
            // Values 0–2, 3–4, 5 and 6 each pick a stack. Any other value gives the empty stack
            // and leaves the slot unset.
            int roll = this.field_5974.method_43048(10);
            class_1799 weapon = switch (roll) {
                case 0,1,2 -> new class_1799(class_1802.field_8091);
                case 3,4 -> new class_1799(class_1802.field_8406);
                case 5 -> new class_1799(class_1802.field_8528);
                case 6 -> new class_1799(ItemRegistry.BOKOBLIN_ARM.get());
                default -> class_1799.field_8037;
            };
            if (!weapon.method_7960()) {
                this.method_5673(class_1304.field_6173, weapon);
                this.method_5946(class_1304.field_6173, 0.08F);
            }
        }
        return data;
    }

    /**
     * The check compares the registry id of the item in the head slot with
     * hyrule_terrors:bokoblin_head.
     */
    private boolean isDisguised(class_1657 player) {
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        return class_7923.field_41178.method_10221(helmet.method_7909()).equals(BOKOBLIN_HEAD_ID);
    }
}
