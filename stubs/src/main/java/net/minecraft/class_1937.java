// Stand-in for Minecraft's World (yarn: world.World): only the members this mod calls or overrides.
package net.minecraft;

public abstract class class_1937 {
    private final boolean client;

    protected class_1937(boolean client) {
        this.client = client;
    }

    /** isClient */
    public boolean method_8608() {
        return client;
    }
}
