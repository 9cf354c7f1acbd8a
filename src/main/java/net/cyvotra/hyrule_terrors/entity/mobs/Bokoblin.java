package net.cyvotra.hyrule_terrors.entity.mobs;

import java.util.List;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.entity.ai.TerrorTargeting;
import net.cyvotra.hyrule_terrors.helper.AnimationDispatcher;
import net.cyvotra.hyrule_terrors.registry.BlockRegistry;
import net.cyvotra.hyrule_terrors.registry.ItemRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * Melee mob. When m_6518_ runs, the horn flag is set on an m_188503_(6) result of 0. A horn blower
 * sounds a horn once per target and pulls nearby idle Bokoblins onto its player. Players wearing
 * the bokoblin_head item are not targeted unless they are this mob's m_21188_.
 */
public class Bokoblin extends AbstractTerrorMob {

    public AnimationDispatcher dispatcher;

    /**
     * Drops by one on each m_8107_ call, on either side. It is set to 240 after a horn, which is
     * 12 seconds at 20 ticks per second.
     */
    private int hornCooldownTicks = 0;
    /**
     * Limits the horn to once per target. It resets only when the target is not a Player or fails
     * m_6084_, so switching straight from one player to another does not re-arm it.
     */
    private boolean hasAlertedThisTarget = false;
    private static final ResourceLocation BOKOBLIN_HEAD_ID =
            new ResourceLocation("hyrule_terrors", "bokoblin_head");

    /**
     * Synced horn flag. It is defined as false in m_8097_ and saved under "HornBlower", so the key
     * must match in m_7380_ and m_7378_.
     */
    private static final EntityDataAccessor<Boolean> HORN_BLOWER =
            SynchedEntityData.m_135353_(Bokoblin.class, EntityDataSerializers.f_135035_);

    public Bokoblin(EntityType<? extends net.minecraft.world.entity.monster.Monster> entityType, Level level) {
        super(entityType, level);
        this.dispatcher = new AnimationDispatcher(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return net.minecraft.world.entity.monster.Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, HyruleTerrorsMod.config.bokoblinHealth)
                .m_22268_(Attributes.f_22281_, HyruleTerrorsMod.config.bokoblinAttackDamage)
                .m_22268_(Attributes.f_22283_, 1.3D)
                .m_22268_(Attributes.f_22282_, 1D)
                .m_22268_(Attributes.f_22279_, HyruleTerrorsMod.config.BokoblinMovementSpeed);

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(HORN_BLOWER, false);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("HornBlower", this.isHornBlower());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setHornBlower(tag.m_128471_("HornBlower"));
    }

    public boolean isHornBlower() {
        return this.f_19804_.m_135370_(HORN_BLOWER);
    }

    public void setHornBlower(boolean value) {
        this.f_19804_.m_135381_(HORN_BLOWER, value);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The attack animation is tied to the same range and timer check that calls super. A call
        // that fails the check neither attacks nor animates.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.3D, false) {
            @Override
            protected void m_6739_(LivingEntity target, double distToEnemySqr) {
                if (distToEnemySqr <= this.m_6639_(target) && this.m_25565_() <= 0) {
                    super.m_6739_(target, distToEnemySqr);

                    if (this.f_25540_ instanceof Bokoblin bokoblin) {
                        bokoblin.dispatcher.attack();
                    }
                }
            }
        });
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        // A disguised player is skipped both when starting and when continuing a target. The
        // exception is the player returned by m_21188_. The cast holds because this goal is built
        // with this Bokoblin as its mob.
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                if (!super.m_8036_()) return false;
                if (this.f_26050_ instanceof Player player) {
                    if (this.f_26135_.m_21188_() == player) return true;
                    return !((Bokoblin) this.f_26135_).isDisguised(player);
                }
                return true;
            }

            @Override
            public boolean m_8045_() {
                if (!super.m_8045_()) return false;
                if (this.f_26050_ instanceof Player player) {
                    if (this.f_26135_.m_21188_() == player) return true;
                    return !((Bokoblin) this.f_26135_).isDisguised(player);
                }
                return true;
            }
        });
        // Also targets any LivingEntity that TerrorTargeting.isWhitelistedTarget accepts.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(
                this, LivingEntity.class, 10, true, false,
                TerrorTargeting::isWhitelistedTarget
        ));
        // Priority 1 ranks ahead of the player goal at 2, so being hurt takes precedence.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        if (hornCooldownTicks > 0) {
            hornCooldownTicks--;
        }

        // The cooldown above counts down before this return. Horn logic below runs only when
        // m_5776_ is false.
        if (this.m_9236_().m_5776_()) return;
        if (!isHornBlower()) return;
        LivingEntity target = this.m_5448_();
        if (!(target instanceof Player player) || !target.m_6084_()) {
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

    private void blowHornAndAlertAllies(Player player) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            if (isDisguised(player)) return;
            // Takes the entry at index 3 of f_215702_, so that list must hold at least four
            // entries.
            SoundEvent hornSound = (SoundEvent) net.minecraft.sounds.SoundEvents.f_215702_
                    .get(3)
                    .m_203334_();
            serverLevel.m_5594_(null, this.m_20183_(), hornSound, SoundSource.HOSTILE, 2.0F, 1.0F);

            double radius = 24.0D;
            // Searches 24 blocks beyond the mob's bounding box on every side.
            AABB box = this.m_20191_().m_82400_(radius);
            // Excludes this mob and any Bokoblin failing m_6084_.
            List<Bokoblin> allies = serverLevel.m_6443_(Bokoblin.class, box, b -> b != this && b.m_6084_());
            for (Bokoblin ally : allies) {
                // Only allies with no current target are redirected. Existing fights are left
                // alone.
                if (ally.m_5448_() == null) {
                    ally.m_6710_(player);
                }
            }
        }
    }

    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType spawnType) {
        if (level.m_46791_() == Difficulty.PEACEFUL) {
            return false;
        }
        BlockPos pos = this.m_20183_();
        // A block light above 4 rejects the spawn. Only levels 0 to 4 go on to the parent checks.
        int blockLight = level.m_45517_(LightLayer.BLOCK, pos);
        if (blockLight > 4) return false;
        return super.m_5545_(level, spawnType);
    }

    @Override
    protected SoundEvent m_7515_() { return net.minecraft.sounds.SoundEvents.f_12239_; }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) { return net.minecraft.sounds.SoundEvents.f_12244_; }
    @Override
    protected SoundEvent m_5592_() { return net.minecraft.sounds.SoundEvents.f_12242_; }
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(net.minecraft.sounds.SoundEvents.f_12299_, 0.15F, 1.0F);
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // The extra drop is decided only when m_5776_ is false. Only horn blowers get the 0.30
        // chance of dropping the head block.
        if (this.m_9236_().m_5776_()) return;
        if (isHornBlower()) {
            float chance = 0.30F;
            if (this.f_19796_.m_188501_() < chance) {
                this.m_19998_(BlockRegistry.BOKOBLIN_HEAD.get());
            }
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        boolean horn = this.f_19796_.m_188503_(6) == 0;
        this.setHornBlower(horn);
        if (horn) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_220219_));
            // The horn item gets 0.25 here, while weapons get 0.08.
            this.m_21409_(EquipmentSlot.MAINHAND, 0.25F);
        } else {
            // Values 0–2, 3–4, 5 and 6 each pick a stack. Any other value gives the empty stack
            // and leaves the slot unset.
            int roll = this.f_19796_.m_188503_(10);
            ItemStack weapon = switch (roll) {
                case 0,1,2 -> new ItemStack(Items.f_42420_);
                case 3,4 -> new ItemStack(Items.f_42423_);
                case 5 -> new ItemStack(Items.f_42425_);
                case 6 -> new ItemStack(ItemRegistry.BOKOBLIN_ARM.get());
                default -> ItemStack.f_41583_;
            };
            if (!weapon.m_41619_()) {
                this.m_8061_(EquipmentSlot.MAINHAND, weapon);
                this.m_21409_(EquipmentSlot.MAINHAND, 0.08F);
            }
        }
        return data;
    }

    /**
     * The check compares the registry id of the item in the head slot with
     * hyrule_terrors:bokoblin_head.
     */
    private boolean isDisguised(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        return BuiltInRegistries.f_257033_.m_7981_(helmet.m_41720_()).equals(BOKOBLIN_HEAD_ID);
    }
}
