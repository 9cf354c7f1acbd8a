// Stand-in for Minecraft's ClientPlayPacketListener (yarn: network.listener.ClientPlayPacketListener): the
// client, as the receiver of play packets.
package net.minecraft;

public interface class_2602 {
}
