// Stand-in for Minecraft's PlayerAbilities (yarn: entity.player.PlayerAbilities).
package net.minecraft;

public class class_1656 {
    /** invulnerable */
    public boolean field_7480;
    /** creativeMode: builds instantly and uses up nothing. */
    public boolean field_7477;
}
