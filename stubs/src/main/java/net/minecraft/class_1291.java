// Stand-in for Minecraft's StatusEffect (yarn: entity.effect.StatusEffect): only the members this mod calls or overrides.
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) {
    }
}
