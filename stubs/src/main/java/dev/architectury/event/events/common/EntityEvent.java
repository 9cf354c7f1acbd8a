// Stand-in for Architectury API's EntityEvent: fired by the stand-in's living entities as they die; a
// listener that interrupts with false keeps the entity from dying.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

public interface EntityEvent {
    Event<LivingDeath> LIVING_DEATH = new Event<>("EntityEvent.LIVING_DEATH", listeners -> (entity, source) -> {
        for (LivingDeath listener : listeners) {
            EventResult result = listener.die(entity, source);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return EventResult.pass();
    });

    interface LivingDeath {
        EventResult die(class_1309 entity, class_1282 source);
    }
}
