// Stand-in for Forge's ConfigScreenHandler: the extension point for a mod's config screen.
package net.minecraftforge.client;

import java.util.function.BiFunction;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraftforge.fml.IExtensionPoint;

public final class ConfigScreenHandler {
    private ConfigScreenHandler() {
    }

    public record ConfigScreenFactory(BiFunction<class_310, class_437, class_437> screenFunction) implements IExtensionPoint<ConfigScreenFactory> {
    }
}
