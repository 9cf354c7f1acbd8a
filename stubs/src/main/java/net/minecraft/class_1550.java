// Stand-in for Minecraft's ElderGuardianEntity (yarn: entity.mob.ElderGuardianEntity): only known here as a kind of boss the mod checks for;
// the stand-in game has none.
package net.minecraft;

public abstract class class_1550 extends class_1588 {
    protected class_1550(class_1299<? extends class_1550> type, class_1937 world) {
        super(type, world);
    }
}
