// Stand-in for Minecraft's ParticleEffect (yarn: particle.ParticleEffect): a particle and its parameters.
package net.minecraft;

public interface class_2394 {
}
