// Stand-in for Minecraft's ParticleType (yarn: particle.ParticleType): a kind of particle.
package net.minecraft;

public class class_2396<T extends class_2394> {
}
