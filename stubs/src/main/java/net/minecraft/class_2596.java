// Stand-in for Minecraft's Packet (yarn: network.packet.Packet): a message to the other side.
package net.minecraft;

public interface class_2596<T> {
}
