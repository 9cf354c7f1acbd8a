// Stand-in for Minecraft's NoiseConfig (yarn: world.gen.noise.NoiseConfig).
package net.minecraft;

public final class class_7138 {
}
