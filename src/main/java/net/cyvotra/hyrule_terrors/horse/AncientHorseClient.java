/*
 * Checks a key binding, H by default, after every client tick and sends an empty packet on the
 * summon channel for each press. Nothing is sent while field_1724 is null or field_1755 holds a
 * value. AncientHorseManager decides on the server what a request does.
 */
package net.cyvotra.hyrule_terrors.horse;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side handling for Ancient Bridle summon input.
 */
public final class AncientHorseClient {
    public static final class_304 SUMMON_KEY = new class_304(
            "key.hyrule_terrors.summon_ancient_horse",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_H,
            "key.categories.hyrule_terrors"
    );

    private AncientHorseClient() {
    }

    public static void initClient() {
        ClientTickEvent.CLIENT_POST.register(AncientHorseClient::onClientTick);
    }

    private static void onClientTick(class_310 minecraft) {
        if (minecraft.field_1724 == null || minecraft.field_1755 != null) {
            return;
        }

        // Loops while method_1436 returns true and sends one request for each true result, so
        // several presses caught within a tick each produce a packet; the server-side cooldown is
        // what limits how many are acted on.
        while (SUMMON_KEY.method_1436()) {
            NetworkManager.sendToServer(
                    AncientHorseManager.SUMMON_CHANNEL_ID,
                    new class_2540(Unpooled.buffer())
            );
        }
    }
}
