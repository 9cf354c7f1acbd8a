/*
 * Tracks whether a blood moon is active on the client and turns it into a smoothly eased visual
 * intensity plus ambient particles. The server sets the flag through a sync packet, and each
 * client tick moves the intensity toward 1 or 0. Ambient particles only appear in the overworld.
 * Both callers of registerNetworking and initClient must run once on the client for the state to
 * update.
 */
package net.cyvotra.hyrule_terrors.bloodmoon;

import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;

import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_638;

public final class BloodMoonClientState {
   /**
    * Only written by the sync packet, by reset, or when the client has no level; it is never
    * eased.
    */
   private static boolean active = false;
   private static float intensity = 0.0F;

   private BloodMoonClientState() {
   }

   public static void registerNetworking() {
      NetworkManager.registerReceiver(NetworkManager.Side.S2C, BloodMoonSyncPacket.CHANNEL_ID, (buf, context) -> {
         boolean isActive = buf.readBoolean();
         // The boolean is read immediately so that the queued task, which runs later, captures
         // only the value.
         context.queue(() -> active = isActive);
      });
   }

   public static void initClient() {
      ClientTickEvent.CLIENT_POST.register(BloodMoonClientState::onClientTick);
      ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> reset());
   }

   public static void reset() {
      active = false;
      intensity = 0.0F;
   }

   public static boolean isActive() {
      return active;
   }

   public static float getIntensity() {
      // A null config counts as visuals enabled, matching the tick logic.
      return HyruleTerrorsMod.config != null && !HyruleTerrorsMod.config.bloodMoonVisuals ? 0.0F : intensity;
   }

   private static void onClientTick(class_310 mc) {
      class_638 level = mc.field_1687;
      class_1657 player = mc.field_1724;
      if (level != null && player != null && level.method_27983().equals(class_1937.field_25179)) {
         boolean visualsEnabled = HyruleTerrorsMod.config == null || HyruleTerrorsMod.config.bloodMoonVisuals;
         float target = active && visualsEnabled ? 1.0F : 0.0F;
         // Changes by at most 0.015 per tick, so a full fade from 0 to 1 takes about 67 ticks.
         intensity = class_3532.method_15348(intensity, target, 0.015F);
         // Ambient particles around the player while under open sky
         if (intensity > 0.2F && !mc.method_1493() && level.method_8311(player.method_24515().method_10084())) {
            class_5819 rng = level.field_9229;
            // Doubles the particle count once intensity passes 0.7.
            int count = intensity > 0.7F ? 4 : 2;

            for (int i = 0; i < count; i++) {
               // Offsets of (r - 0.5) * 28 spread particles up to 14 blocks either side
               // horizontally; py spans 1 below to 10 above the player.
               double px = player.method_23317() + (rng.method_43058() - 0.5) * 28.0;
               double py = player.method_23318() + rng.method_43058() * 11.0 - 1.0;
               double pz = player.method_23321() + (rng.method_43058() - 0.5) * 28.0;
               // About 65% of the particles use the first type.
               class_2394 particle = rng.method_43057() < 0.65F ? class_2398.field_22248 : class_2398.field_22247;
               level.method_8406(
                  particle,
                  px,
                  py,
                  pz,
                  (rng.method_43058() - 0.5) * 0.02,
                  0.035 + rng.method_43058() * 0.04,
                  (rng.method_43058() - 0.5) * 0.02
               );
            }
         }
      } else {
         // Fade out outside the overworld; clear state once the level is gone
         intensity = Math.max(0.0F, intensity - 0.05F);
         // Outside the overworld the flag is kept, so returning fades the effect back in; from 1.0
         // it fades out in 20 ticks.
         if (level == null) {
            active = false;
         }
      }
   }
}
