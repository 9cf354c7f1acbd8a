// Stand-in for Minecraft's ServerBossBar (yarn: entity.boss.ServerBossBar): a boss bar and the players
// whose screens show it while it is visible.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(name);
    }

    /** addPlayer */
    public void method_14088(class_3222 player) {
        players.add(player);
    }

    /** removePlayer */
    public void method_14089(class_3222 player) {
        players.remove(player);
    }

    /** clearPlayers */
    public void method_14094() {
        players.clear();
    }

    /** setVisible */
    public void method_14091(boolean visible) {
        this.visible = visible;
    }
}
