// Stand-in for Minecraft's EnderDragonEntity (yarn: entity.boss.dragon.EnderDragonEntity): only known here as a kind of boss the mod checks for;
// the stand-in game has none.
package net.minecraft;

public abstract class class_1510 extends class_1308 {
    protected class_1510(class_1299<? extends class_1510> type, class_1937 world) {
        super(type, world);
    }
}
