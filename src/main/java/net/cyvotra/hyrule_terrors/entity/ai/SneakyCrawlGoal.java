package net.cyvotra.hyrule_terrors.entity.ai;

import java.util.EnumSet;

import net.cyvotra.hyrule_terrors.entity.mobs.Lizalfos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class SneakyCrawlGoal extends Goal {
    private final Lizalfos lizalfos;

    private final double crawlSpeed;

    public SneakyCrawlGoal(Lizalfos lizalfos, double speed) {
        this.lizalfos = lizalfos;
        this.crawlSpeed = speed;

        // Claims the MOVE flag, so goals that also claim it cannot run at the same time.
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Starts only with a target whose m_20270_ value is strictly between 2 and 6; at 2 or 6
     * exactly the goal does not start.
     */
    @Override
    public boolean m_8036_() {
        LivingEntity target = this.lizalfos.m_5448_();
        return target != null
                && this.lizalfos.m_20270_(target) < 6.0
                && this.lizalfos.m_20270_(target) > 2.0;
    }

    @Override
    public void m_8056_() {
        this.lizalfos.dispatcher.crawl();
    }

    @Override
    public void m_8037_() {
        if (this.lizalfos.m_5448_() != null) {
            this.lizalfos.m_21573_().m_5624_(this.lizalfos.m_5448_(), crawlSpeed);
            // Crawl is re-sent each tick only while m_20096_ holds and m_20069_ does not.
            if (!this.lizalfos.m_20069_() && this.lizalfos.m_20096_()) {
                this.lizalfos.dispatcher.crawl();
            }
        }
    }

    @Override
    public void m_8041_() {
        // Picks a state only when m_26572_ is false: crawl if f_20916_ is above zero, otherwise
        // idle.
        if (!this.lizalfos.m_21573_().m_26572_()) {
            if (this.lizalfos.f_20916_ > 0) {
                this.lizalfos.dispatcher.crawl();
            } else {
                this.lizalfos.dispatcher.idle();
            }
        }
    }
}
