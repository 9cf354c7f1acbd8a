// Stand-in for Architectury API's InteractionEvent: fired by the stand-in server when a player right-clicks a
// block, before the block or the item reacts; an interrupting result ends the click.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public interface InteractionEvent {
    Event<RightClickBlock> RIGHT_CLICK_BLOCK = new Event<>("InteractionEvent.RIGHT_CLICK_BLOCK", listeners -> (player, hand, pos, face) -> {
        for (RightClickBlock listener : listeners) {
            EventResult result = listener.click(player, hand, pos, face);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return EventResult.pass();
    });

    interface RightClickBlock {
        EventResult click(class_1657 player, class_1268 hand, class_2338 pos, class_2350 face);
    }
}
