// Stand-in for Minecraft's WorldChunk (yarn: world.chunk.WorldChunk): a 16 by 16 column of the world, which
// the stand-in world keeps loaded everywhere.
package net.minecraft;

public class class_2818 {
}
