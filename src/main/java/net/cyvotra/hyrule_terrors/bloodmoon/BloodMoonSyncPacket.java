/*
 * Sends one boolean, whether the blood moon is active, to a single player on the mod's
 * blood_moon_sync channel; the receiving side must read exactly one boolean from the buffer.
 */
package net.cyvotra.hyrule_terrors.bloodmoon;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class BloodMoonSyncPacket {

    public static final class_2960 CHANNEL_ID =
            HyruleTerrorsMod.modResource("blood_moon_sync");

    private BloodMoonSyncPacket() {
    }

    public static void sendToPlayer(class_3222 player, boolean active) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeBoolean(active);
        NetworkManager.sendToPlayer(player, CHANNEL_ID, buf);
    }
}
