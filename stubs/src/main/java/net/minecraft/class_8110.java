// Stand-in for Minecraft's DamageType (yarn: entity.damage.DamageType): a kind of damage, by its message id.
package net.minecraft;

public record class_8110(String comp_1242) {
}
