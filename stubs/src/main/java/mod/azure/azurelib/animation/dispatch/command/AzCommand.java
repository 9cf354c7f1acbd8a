// Stand-in for AzureLib's AzCommand: plays an animation on one of an entity's controllers. The stand-in
// keeps, for each client entity, the last animation sent to each controller.
package mod.azure.azurelib.animation.dispatch.command;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;

import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class AzCommand {
    private static final Map<class_1297, Map<String, AzCommand>> PLAYING = Collections.synchronizedMap(new WeakHashMap<>());

    private final String controllerName;
    private final String animationName;
    private final AzPlayBehavior playBehavior;

    private AzCommand(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        this.controllerName = controllerName;
        this.animationName = animationName;
        this.playBehavior = playBehavior;
    }

    public static AzCommand create(String controllerName, String animationName, AzPlayBehavior playBehavior) {
        return new AzCommand(controllerName, animationName, playBehavior);
    }

    /** On the server the command goes to the entity's client copies; on the client it plays on the entity. */
    public void sendForEntity(class_1297 entity) {
        if (entity.method_37908() instanceof class_3218 world) {
            world.sendToTrackers(entity, this::sendForEntity);
            return;
        }
        PLAYING.computeIfAbsent(entity, e -> new HashMap<>()).put(controllerName, this);
    }

    /** The animation the entity's controller last received, or null. */
    public static String playing(class_1297 entity, String controllerName) {
        AzCommand command = PLAYING.getOrDefault(entity, Map.of()).get(controllerName);
        return command == null ? null : command.animationName;
    }
}
