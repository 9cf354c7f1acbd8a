// Stand-in for Minecraft's BossBar (yarn: entity.boss.BossBar): a named bar showing a share of health.
package net.minecraft;

public abstract class class_1259 {
    private class_2561 name;
    private float percent = 1.0F;

    protected class_1259(class_2561 name) {
        this.name = name;
    }

    /** setPercent */
    public void method_5408(float percent) {
        this.percent = percent;
    }

    /** setName */
    public void method_5413(class_2561 name) {
        this.name = name;
    }

    /** Stand-in for BossBar.Color: the colours this mod's bars use. */
    public enum class_1260 {
        /** The Hinox's and Master Kohga's bar. */
        field_5784,
        /** The Guardian Stalker's bar. */
        field_5788
    }

    /** Stand-in for BossBar.Style: the styles this mod's bars use. */
    public enum class_1261 {
        /** One unbroken bar. */
        field_5795,
        /** A bar in notches. */
        field_5796
    }
}
