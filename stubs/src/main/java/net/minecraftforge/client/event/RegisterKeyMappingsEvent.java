// Stand-in for Forge's RegisterKeyMappingsEvent: posted on the mod bus of a client for its key bindings.
package net.minecraftforge.client.event;

import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.class_304;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    /** The binding joins the controls, the list Architectury's registry keeps for both loaders. */
    public void register(class_304 mapping) {
        KeyMappingRegistry.register(mapping);
    }
}
