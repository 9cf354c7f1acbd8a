/*
 * Carries one HUD message from the server to a single player. sendToPlayer writes the five record
 * fields in a fixed order onto a fresh buffer and sends it on CHANNEL_ID. read rebuilds the record
 * by consuming the fields in that same order.
 */
package net.cyvotra.hyrule_terrors.kohga;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Simple client-bound HUD packet. Two kinds:
 *   - Title card
 *   - Dialogue
 */
public record KohgaHudPacket(int kind, String primaryKey, String secondaryKey, int durationTicks, int accentRgb) {

    /**
     * Values for kind; read passes the decoded kind through unchecked, so a receiver can see other
     * ints.
     */
    public static final int KIND_TITLE_CARD = 0;
    public static final int KIND_DIALOGUE   = 1;

    public static final class_2960 CHANNEL_ID = HyruleTerrorsMod.modResource("kohga_hud");

    public static void sendToPlayer(class_3222 player, KohgaHudPacket packet) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        // This field order is the wire format: read must consume the same fields in the same order
        // with the matching methods, or every later field is misaligned.
        buf.method_10804(packet.kind);
        buf.method_10814(packet.primaryKey);
        buf.method_10814(packet.secondaryKey);
        buf.method_10804(packet.durationTicks);
        // Written as a full four-byte int, so all 32 bits of accentRgb reach the client.
        buf.writeInt(packet.accentRgb);
        NetworkManager.sendToPlayer(player, CHANNEL_ID, buf);
    }

    public static KohgaHudPacket read(class_2540 buf) {
        int kind = buf.method_10816();
        String primary = buf.method_19772();
        String secondary = buf.method_19772();
        int duration = buf.method_10816();
        int accent = buf.readInt();
        return new KohgaHudPacket(kind, primary, secondary, duration, accent);
    }
}
