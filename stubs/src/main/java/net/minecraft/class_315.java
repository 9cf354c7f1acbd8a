// Stand-in for Minecraft's GameOptions (yarn: client.option.GameOptions): the options this mod reads.
package net.minecraft;

public class class_315 {
    /** hudHidden */
    public boolean field_1842;
}
