// Stand-in for Minecraft's WitherEntity (yarn: entity.boss.WitherEntity): only known here as a kind of boss the mod checks for;
// the stand-in game has none.
package net.minecraft;

public abstract class class_1528 extends class_1588 {
    protected class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
    }
}
