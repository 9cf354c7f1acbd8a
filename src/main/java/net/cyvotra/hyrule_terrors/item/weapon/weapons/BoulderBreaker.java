package net.cyvotra.hyrule_terrors.item.weapon.weapons;

import java.util.List;

import net.cyvotra.hyrule_terrors.util.CombatHelper;
import net.cyvotra.hyrule_terrors.util.TooltipHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BoulderBreaker extends SwordItem {

    public BoulderBreaker(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level level = attacker.m_9236_();
        if (!level.m_5776_()) {
            level.m_5594_(null, attacker.m_20183_(), SoundEvents.f_12442_, SoundSource.PLAYERS, 1.0F, 0.75F);
        }

        // The bonus needs a damage source built from a player, so non-player attackers never get
        // the extra 3.0F. It also needs m_21207_ to be above 0.25F.
        if (target.m_21207_() > 0.25F && attacker instanceof Player player) {
            CombatHelper.dealBonusDamage(target,
                    level.m_269111_().m_269075_(player), 3.0F);
        }

        // The effect lasts 40 ticks (2 seconds) at amplifier 1. Both flags are false, so it is
        // neither ambient nor shows particles.
        target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false));

        // Particles are only spawned through a ServerLevel, so other level types skip this. The
        // block state below makes the particles match that block.
        if (level instanceof ServerLevel serverLevel) {
            BlockState stateBelow = level.m_8055_(target.m_20183_().m_7495_());
            if (!stateBelow.m_60795_()) {
                serverLevel.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, stateBelow),
                        target.m_20185_(), target.m_20186_() + 0.1, target.m_20189_(),
                        16, 0.3, 0.05, 0.3, 0.15);
            }
        }

        // The parent's result and behaviour still apply after the extra effects.
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        if (state.m_204336_(BlockTags.f_144282_)) {
            // This gives a flat 8.0F for every f_144282_ block, whatever the tier. Whether the
            // block drops is decided separately in m_8096_.
            return 8.0F;
        }
        return super.m_8102_(stack, state);
    }

    @Override
    public boolean m_8096_(BlockState state) {
        // Blocks outside f_144282_ fall through to the parent rule, which matches the speed gate
        // in m_8102_.
        if (state.m_204336_(BlockTags.f_144282_)) {
            int tierLevel = this.m_43314_().m_6604_();
            // Checks run from the strictest tag down, so a block in several tags is judged by the
            // first one that matches. Tier level 2 rejects f_144284_ blocks, level 1 also rejects
            // f_144285_ blocks, and level 0 also rejects f_144286_ blocks.
            if (tierLevel < 3 && state.m_204336_(BlockTags.f_144284_)) {
                return false;
            } else if (tierLevel < 2 && state.m_204336_(BlockTags.f_144285_)) {
                return false;
            } else {
                return tierLevel >= 1 || !state.m_204336_(BlockTags.f_144286_);
            }
        }
        return super.m_8096_(state);
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repairWith) {
        // Items.f_42418_ repairs it, as well as anything the parent allows.
        return repairWith.m_150930_(Items.f_42418_) || super.m_6832_(toRepair, repairWith);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (TooltipHelper.hasShiftDown()) {
            tooltipComponents.add(Component.m_237115_("item.hyrule_terrors.boulder_breaker.tooltip")
                    .m_130940_(ChatFormatting.RED));
            tooltipComponents.add(Component.m_237115_("item.hyrule_terrors.boulder_breaker.tooltip1")
                    .m_130940_(ChatFormatting.GRAY));
        } else {
            tooltipComponents.add(Component.m_237115_("item.hyrule_terrors.hold_shift")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        }
    }
}
