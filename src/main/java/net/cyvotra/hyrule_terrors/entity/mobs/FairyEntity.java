/*
 * Defines a flying fairy mob that circles a stored home block on a wobbly path, darts away from
 * nearby players who are not sneaking or silenced by stealth armor, and can be caught into a
 * bottled item matching its color variant. The variant lives in a tracked data entry that both
 * sides read. The home position is set during spawn initialization or on the first server tick,
 * and it is saved to and restored from NBT. Client ticks only start the flutter animation and emit
 * particles. Movement is steered in the AI tick by blending the current velocity toward a desired
 * velocity every tick.
 */
package net.cyvotra.hyrule_terrors.entity.mobs;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.cyvotra.hyrule_terrors.helper.FairyAnimationDispatcher;
import net.cyvotra.hyrule_terrors.item.armor.sets.StealthArmorItem;
import net.cyvotra.hyrule_terrors.registry.SoundRegistry;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1315;
import net.minecraft.class_161;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FairyEntity extends class_1314 {
   private static final class_2960 FAIRY_CATCHER_ADVANCEMENT =
           HyruleTerrorsMod.modResource("fairy_catcher");

   /**
    * Integer entry holding the variant id. Its default is PINK's id, and it is read back through
    * FairyVariant.byId, so an out-of-range id shows as PINK.
    */
   private static final class_2940<Integer> DATA_VARIANT =
           class_2945.method_12791(FairyEntity.class, class_2943.field_13327);

   public final FairyAnimationDispatcher animationDispatcher;
   @Nullable private class_2338 homePos;
   /**
    * Set by setVariant, including when NBT is loaded, so spawn initialization does not replace a
    * variant that was already chosen with a random one.
    */
   private boolean variantExplicitlySet;

   private double orbitAngle;
   private double orbitSpeed;
   private double orbitRadius;
   private double hoverHeight;
   /**
    * Ticks left in the current flee burst. While it is positive, the AI tick follows fleeDir
    * instead of the orbit and skips the player scan.
    */
   private int fleeTicks;
   /**
    * Starts as the zero vector and is read only while fleeTicks is positive.
    */
   private class_243 fleeDir = class_243.field_1353;

   /**
    * Makes sure the flutter animation starts only once, on the first client tick.
    */
   private boolean startedClientAnim;

   public FairyEntity(class_1299<? extends class_1314> type, class_1937 level) {
      super(type, level);
      method_5875(true);
      field_6194 = 0;
      animationDispatcher = new FairyAnimationDispatcher(this);
      // Each fairy gets its own orbit. orbitAngle falls in [0, 2π). orbitSpeed has a magnitude in
      // [0.028, 0.046) radians per tick and a random sign, so fairies circle either way.
      // orbitRadius falls in [1.6, 4.4) and hoverHeight in [1.3, 3.2) blocks above the home block.
      orbitAngle = this.field_5974.method_43058() * Math.PI * 2.0;
      orbitSpeed = (this.field_5974.method_43056() ? 1.0 : -1.0) * (0.028 + this.field_5974.method_43058() * 0.018);
      orbitRadius = 1.6 + this.field_5974.method_43058() * 2.8;
      hoverHeight = 1.3 + this.field_5974.method_43058() * 1.9;
   }

   public static class_5132.class_5133 createAttributes() {
      return class_1308.method_26828()
              .method_26868(class_5134.field_23716, 6.0)
              .method_26868(class_5134.field_23719, 0.25)
              .method_26868(class_5134.field_23720, 0.35);
   }

   public static boolean checkFairySpawnRules(class_1299<FairyEntity> type, class_1936 level,
                                              class_3730 reason, class_2338 pos, class_5819 random) {
      // These three spawn reasons skip every check. Any other reason needs a light value above 7
      // at the position and an air block there.
      if (reason == class_3730.field_16469 || reason == class_3730.field_16462 || reason == class_3730.field_16467) {
         return true;
      }
      return level.method_22335(pos, 0) > 7 && level.method_8320(pos).method_26215();
   }

   @Override
   protected void method_5693() {
      super.method_5693();
      // Registers the variant entry with PINK as its default before NBT or spawn logic can change
      // it.
      this.field_6011.method_12784(DATA_VARIANT, FairyVariant.PINK.id());
   }

   public FairyVariant getVariant() {
      return FairyVariant.byId(this.field_6011.method_12789(DATA_VARIANT));
   }

   public void setVariant(FairyVariant variant) {
      // A null variant falls back to PINK.
      this.field_6011.method_12778(DATA_VARIANT, (variant != null ? variant : FairyVariant.PINK).id());
      variantExplicitlySet = true;
   }

   public void setHomePos(@Nullable class_2338 pos) {
      // Stores an immutable copy, so a mutable position passed in cannot later move the home.
      this.homePos = pos != null ? pos.method_10062() : null;
   }

   @Nullable
   public class_2338 getHomePos() {
      return homePos;
   }

   @Override
   @Nullable
   public class_1315 method_5943(class_5425 level, class_1266 difficulty,
                                 class_3730 reason, @Nullable class_1315 spawnData,
                                 @Nullable class_2487 spawnTag) {
      class_1315 data = super.method_5943(level, difficulty, reason, spawnData, spawnTag);
      // A weighted random variant is rolled only when no variant was set earlier. The home is
      // pinned to the current block only when none exists yet.
      if (!variantExplicitlySet) {
         setVariant(FairyVariant.randomWeighted(level.method_8409()));
      }
      if (homePos == null) {
         homePos = method_24515().method_10062();
      }
      return data;
   }

   @Override
   public void method_5773() {
      super.method_5773();

      if (method_37908().field_9236) {
         if (!startedClientAnim) {
            startedClientAnim = true;
            animationDispatcher.flutter();
         }

         // Every third tick a dust particle in the variant's color appears within ±0.15 blocks
         // horizontally and ±0.1 vertically of a point 0.3 above the feet. Every eighth tick a
         // second particle appears in a slightly tighter box.
         if (field_6012 % 3 == 0) {
            FairyVariant variant = getVariant();
            method_37908().method_8406(variant.dustParticle(0.75F),
                    method_23317() + (field_5974.method_43058() - 0.5) * 0.3,
                    method_23318() + 0.3 + (field_5974.method_43058() - 0.5) * 0.2,
                    method_23321() + (field_5974.method_43058() - 0.5) * 0.3,
                    0, 0.01, 0);
         }
         if (field_6012 % 8 == 0) {
            method_37908().method_8406(class_2398.field_11207,
                    method_23317() + (field_5974.method_43058() - 0.5) * 0.24,
                    method_23318() + 0.28 + (field_5974.method_43058() - 0.5) * 0.18,
                    method_23321() + (field_5974.method_43058() - 0.5) * 0.24,
                    0, 0.01, 0);
         }
         // Returning here keeps the home fallback below on the server only.
         return;
      }

      // Fixes the orbit anchor for fairies that reach a server tick without spawn initialization.
      // Otherwise the anchor would follow the fairy's current block.
      if (homePos == null) {
         homePos = method_24515().method_10062();
      }
   }

   @Override
   protected void method_5958() {
      super.method_5958();

      // Shy fairies dart away from nearby players who are not sneaking or silenced.
      HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
      // A missing config counts as enabled, so fairies are shy by default.
      boolean shy = cfg == null || cfg.fairyFleesUnlessSneaking;
      // The player scan runs only every fifth tick and only when no flee is under way.
      if (shy && fleeTicks <= 0 && field_6012 % 5 == 0) {
         // Takes the closest matching player within 4.6 blocks. Dead, creative and spectator
         // players are ignored as well.
         class_1657 noisy = method_37908().method_8604(method_23317(), method_23318(), method_23321(), 4.6, e -> {
            if (!(e instanceof class_1657 p) || !p.method_5805() || p.method_7337() || p.method_7325()) return false;
            return !p.method_18276() && !StealthArmorItem.isSilenced(p);
         });
         if (noisy != null) {
            class_243 away = method_19538().method_1020(noisy.method_19538());
            // The horizontal length is clamped to at least 0.2, which avoids dividing by zero when
            // the player is straight above or below. Example: away = (3, 1, 4) gives horiz = 5 and
            // fleeDir = (0.114, 0.14, 0.152). The vertical part is always 0.14, so a fleeing fairy
            // climbs.
            double horiz = Math.max(0.2, Math.hypot(away.field_1352, away.field_1350));
            fleeDir = new class_243((away.field_1352 / horiz) * 0.19, 0.14, (away.field_1350 / horiz) * 0.19);
            // The flee lasts 32 ticks. The particle puff is spawned only when the level is a
            // server level.
            fleeTicks = 32;
            if (method_37908() instanceof class_3218 sl) {
               sl.method_14199(class_2398.field_11207, method_23317(), method_23318() + 0.3, method_23321(), 6, 0.2, 0.2, 0.2, 0.04);
            }
         }
      }

      class_243 desiredVel;
      if (fleeTicks > 0) {
         fleeTicks--;
         desiredVel = fleeDir;
      } else {
         // Drift along a wobbly orbit around the home position.
         orbitAngle += orbitSpeed;
         // With no home, the orbit centre is the fairy's own block, so it moves along with the
         // fairy.
         class_2338 anchor = homePos != null ? homePos : method_24515();
         // X follows the angle, while Z follows 1.15 times the angle, so the loop does not close
         // into a circle. Y bobs ±0.45 at twice the angle around hoverHeight.
         double tx = anchor.method_10263() + 0.5 + Math.cos(orbitAngle) * orbitRadius;
         double tz = anchor.method_10260() + 0.5 + Math.sin(orbitAngle * 1.15) * orbitRadius;
         double ty = anchor.method_10264() + hoverHeight + Math.sin(orbitAngle * 2.0) * 0.45;

         // If the block 0.8 below the target is not air, the target is raised to at least 1.4
         // above that block's base, which keeps the fairy from steering into the ground.
         class_2338 below = class_2338.method_49637(tx, ty - 0.8, tz);
         if (!method_37908().method_8320(below).method_26215()) {
            ty = Math.max(ty, below.method_10264() + 1.4);
         }

         class_243 toTarget = new class_243(tx - method_23317(), ty - method_23318(), tz - method_23321());
         double len = toTarget.method_1033();
         // Speed is 0.09 per block of distance, capped at 0.11. For example, 0.5 blocks away gives
         // 0.045 and 2 blocks away gives 0.11. Within 0.05 blocks the desired velocity is zero,
         // which also avoids dividing by a tiny length.
         double speed = Math.min(0.11, len * 0.09);
         if (len > 0.05) {
            desiredVel = toTarget.method_1021(speed / len);
         } else {
            desiredVel = class_243.field_1353;
         }
      }

      // Moves 18% of the way from the current velocity toward the desired one each tick, which
      // smooths both the start of a flee and the turns of the orbit.
      class_243 smoothVel = method_18798().method_35590(desiredVel, 0.18);
      method_18799(smoothVel);

      // The fairy turns only when its squared horizontal speed exceeds 1.0E-4 (a speed of 0.01),
      // so a near-still fairy keeps its heading. Yaw is eased 15% toward the travel direction and
      // then copied to the body yaw.
      if (smoothVel.method_37268() > 1.0E-4) {
         float targetYaw = (float)(class_3532.method_15349(smoothVel.field_1350, smoothVel.field_1352) * (180.0 / Math.PI)) - 90.0F;
         method_36456(class_3532.method_17821(0.15F, method_36454(), targetYaw));
         field_6283 = method_36454();
      }
   }

   @Override
   protected class_1269 method_5992(class_1657 player, class_1268 hand) {
      // Only the main hand is handled, and only while the fairy is alive; anything else passes.
      if (hand != class_1268.field_5808 || !method_5805()) return class_1269.field_5811;

      class_1799 held = player.method_5998(hand);
      HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
      // A missing config means a glass bottle is required.
      boolean requireBottle = cfg == null || cfg.fairyRequireGlassBottle;
      FairyVariant variant = getVariant();

      boolean hasBottle = held.method_31574(class_1802.field_8469);
      if (requireBottle && !hasBottle) {
         // The hint is sent only from the server, as an overlay message.
         if (!method_37908().field_9236) {
            player.method_7353(
                    class_2561.method_43471("message.hyrule_terrors.fairy_need_bottle")
                            .method_27692(variant.chatColor()),
                    true
            );
         }
         return class_1269.method_29236(method_37908().field_9236);
      }

      if (!method_37908().field_9236) {
         // Creative players keep their bottle. With the requirement off, an empty hand still gets
         // a bottled fairy.
         if (hasBottle && !player.method_31549().field_7477) {
            held.method_7934(1);
         }

         class_1799 bottled = new class_1799(variant.bottledItem().get());
         // If the inventory cannot take the item, it is dropped at the player instead.
         if (!player.method_7270(bottled)) {
            player.method_7328(bottled, false);
         }

         if (method_37908() instanceof class_3218 sl) {
            sl.method_43128(null, method_23317(), method_23318() + 0.3, method_23321(), SoundRegistry.FAIRY_CATCH.get(), class_3419.field_15254, 1.0f, 1.0f);
            sl.method_14199(variant.dustParticle(1.1F), method_23317(), method_23318() + 0.3, method_23321(), 18, 0.35, 0.35, 0.35, 0.04);
            sl.method_14199(class_2398.field_11207, method_23317(), method_23318() + 0.3, method_23321(), 14, 0.35, 0.35, 0.35, 0.06);
            sl.method_14199(class_2398.field_11201, method_23317(), method_23318() + 0.45, method_23321(), 5, 0.25, 0.25, 0.25, 0.03);

            // Grant every remaining criterion of the fairy catcher advancement.
            if (player instanceof class_3222 sp) {
               // Looks the advancement up by id. If the server has no such advancement, nothing is
               // granted.
               class_161 adv = sl.method_8503().method_3851().method_12896(FAIRY_CATCHER_ADVANCEMENT);
               if (adv != null) {
                  for (String criterion : sp.method_14236().method_12882(adv).method_731()) {
                     sp.method_14236().method_12878(adv, criterion);
                  }
               }
            }
         }

         player.method_7353(
                 class_2561.method_43471("message.hyrule_terrors.fairy_caught")
                         .method_27692(variant.chatColor()),
                 true
         );

         // The fairy is removed last, after the item, effects and message have used its position
         // and variant.
         method_31472();
      }

      return class_1269.method_29236(method_37908().field_9236);
   }

   @Override
   public boolean method_5747(float fallDistance, float multiplier, class_1282 source) {
      // The fairy never takes fall damage.
      return false;
   }

   /**
    * Empty override, so fall handling does nothing for this flying mob.
    */
   @Override
   protected void method_5623(double y, boolean onGround, class_2680 state, class_2338 pos) {
   }

   @Override
   public boolean method_5810() {
      return false;
   }

   @Override
   public boolean method_5974(double distanceToClosestPlayer) {
      // The distance passed in is squared, hence 48 * 48. A persistent fairy never despawns this
      // way.
      return !method_5947() && distanceToClosestPlayer > 48.0 * 48.0;
   }

   @Nullable
   @Override
   protected class_3414 method_5994() {
      return class_3417.field_26980;
   }

   @Override
   protected float method_6107() {
      return 0.35F;
   }

   @Override
   public float method_6017() {
      // Pitch varies randomly between 1.55 and 1.8.
      return 1.55F + this.field_5974.method_43057() * 0.25F;
   }

   @Override
   public void method_5652(class_2487 tag) {
      super.method_5652(tag);
      // The variant is written only as a numeric id. Home coordinates are written only when a home
      // exists.
      tag.method_10569("Variant", getVariant().id());
      if (homePos != null) {
         tag.method_10569("HomeX", homePos.method_10263());
         tag.method_10569("HomeY", homePos.method_10264());
         tag.method_10569("HomeZ", homePos.method_10260());
      }
   }

   @Override
   public void method_5749(class_2487 tag) {
      super.method_5749(tag);
      // A VariantName string takes precedence over the numeric Variant id. Both go through
      // setVariant, so a loaded variant survives any later spawn initialization. Unknown names or
      // ids become PINK.
      if (tag.method_10545("VariantName")) {
         setVariant(FairyVariant.byName(tag.method_10558("VariantName")));
      } else if (tag.method_10545("Variant")) {
         setVariant(FairyVariant.byId(tag.method_10550("Variant")));
      }
      // The three coordinates are read together whenever HomeX is present.
      if (tag.method_10545("HomeX")) {
         homePos = new class_2338(tag.method_10550("HomeX"), tag.method_10550("HomeY"), tag.method_10550("HomeZ"));
      }
   }
}
