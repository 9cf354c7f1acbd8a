// Stand-in for Architectury API's EntityEvent: fired by the stand-in's living entities as they are hurt and
// as they die; a listener that interrupts with false cancels the hurt or keeps the entity from dying.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

public interface EntityEvent {
    Event<LivingHurt> LIVING_HURT = new Event<>("EntityEvent.LIVING_HURT", listeners -> (entity, source, amount) -> {
        for (LivingHurt listener : listeners) {
            EventResult result = listener.hurt(entity, source, amount);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return EventResult.pass();
    });
    Event<LivingDeath> LIVING_DEATH = new Event<>("EntityEvent.LIVING_DEATH", listeners -> (entity, source) -> {
        for (LivingDeath listener : listeners) {
            EventResult result = listener.die(entity, source);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return EventResult.pass();
    });

    interface LivingHurt {
        EventResult hurt(class_1309 entity, class_1282 source, float amount);
    }

    interface LivingDeath {
        EventResult die(class_1309 entity, class_1282 source);
    }
}
