// Stand-in for Forge's WandererTradesEvent: the wandering trader's common and rare lists, for listeners to
// add to before the server starts.
package net.minecraftforge.event.village;

import java.util.List;

import net.minecraft.class_3853;
import net.minecraftforge.eventbus.api.Event;

public class WandererTradesEvent extends Event {
    private final List<class_3853.class_1652> generic;
    private final List<class_3853.class_1652> rare;

    public WandererTradesEvent(List<class_3853.class_1652> generic, List<class_3853.class_1652> rare) {
        this.generic = generic;
        this.rare = rare;
    }

    public List<class_3853.class_1652> getGenericTrades() {
        return generic;
    }

    public List<class_3853.class_1652> getRareTrades() {
        return rare;
    }
}
