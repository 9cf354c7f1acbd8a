package net.cyvotra.hyrule_terrors.entity.ai;

import java.util.EnumSet;

import net.cyvotra.hyrule_terrors.entity.mobs.Lizalfos;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

public class SneakyCrawlGoal extends class_1352 {
    private final Lizalfos lizalfos;

    private final double crawlSpeed;

    public SneakyCrawlGoal(Lizalfos lizalfos, double speed) {
        this.lizalfos = lizalfos;
        this.crawlSpeed = speed;

        // Claims the MOVE flag, so goals that also claim it cannot run at the same time.
        this.method_6265(EnumSet.of(class_4134.field_18405));
    }

    /**
     * Starts only with a target whose method_5739 value is strictly between 2 and 6; at 2 or 6
     * exactly the goal does not start.
     */
    @Override
    public boolean method_6264() {
        class_1309 target = this.lizalfos.method_5968();
        return target != null
                && this.lizalfos.method_5739(target) < 6.0
                && this.lizalfos.method_5739(target) > 2.0;
    }

    @Override
    public void method_6269() {
        this.lizalfos.dispatcher.crawl();
    }

    @Override
    public void method_6268() {
        if (this.lizalfos.method_5968() != null) {
            this.lizalfos.method_5942().method_6335(this.lizalfos.method_5968(), crawlSpeed);
            // Crawl is re-sent each tick only while method_24828 holds and method_5799 does not.
            if (!this.lizalfos.method_5799() && this.lizalfos.method_24828()) {
                this.lizalfos.dispatcher.crawl();
            }
        }
    }

    @Override
    public void method_6270() {
        // Picks a state only when method_6357 is false: crawl if field_6235 is above zero, otherwise
        // idle.
        if (!this.lizalfos.method_5942().method_6357()) {
            if (this.lizalfos.field_6235 > 0) {
                this.lizalfos.dispatcher.crawl();
            } else {
                this.lizalfos.dispatcher.idle();
            }
        }
    }
}
