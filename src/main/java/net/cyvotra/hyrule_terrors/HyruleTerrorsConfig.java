/*
 * Holds every tunable value of the mod as a public field with its default, grouped by feature: the
 * Blood Moon, cooking and loot, fairies, Koroks, the Master Sword, the small hostile mobs and
 * three bosses. AutoConfig stores it through its Gson serializer, so each field name is the key in
 * the JSON file, and a renamed field loses any value already saved under the old name. The class
 * adds no checks of its own, so each value reaches its readers exactly as written in the file.
 */
package net.cyvotra.hyrule_terrors;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Every option the mod reads through {@link HyruleTerrorsMod#config}. Saved as
 * config/hyrule_terrors.json; each default is the value the readers fall back to when no config is
 * loaded.
 */
@Config(name = "hyrule_terrors")
public class HyruleTerrorsConfig implements ConfigData {

    // ── Blood Moon ───────────────────────────────────────────────────

    public boolean bloodMoonEnable = true;
    public int bloodMoonIntervalDays = 8;
    /**
     * A fraction, like bloodMoonBonusDropChance below: 1.0F is certain and 0.45F is 45 percent.
     */
    public float bloodMoonChance = 1.0F;
    public int bloodMoonExtraSpawnPacks = 2;
    public float bloodMoonBonusDropChance = 0.45F;
    public boolean bloodMoonPlaySound = true;
    public boolean bloodMoonShowAnnouncement = true;
    public boolean bloodMoonVisuals = true;
    public boolean bloodMoonRespawnHinox = true;
    public boolean bloodMoonRespawnGuardians = true;
    public boolean bloodMoonRespawnKohga = true;

    // ── Cooking and loot ─────────────────────────────────────────────

    public boolean cookingBloodMoonCritical = true;
    public boolean addLegendaryChestLoot = true;

    // ── Fairies and the Great Fairy ──────────────────────────────────

    public boolean fairyAutoRevive = true;
    /**
     * Half hearts, as the name says, which is the unit Minecraft health uses: 10.0F is five full
     * hearts.
     */
    public float fairyReviveHalfHearts = 10.0F;
    public boolean fairyFleesUnlessSneaking = true;
    public boolean fairyRequireGlassBottle = true;
    public boolean fairySpawningAtFountains = true;
    public int fairyMaxPerFountain = 4;
    public boolean greatFairyHealingSpring = true;
    public boolean greatFairyArmorUpgrades = true;
    public double greatFairyArmorBonusPerStar = 1.0;
    public double greatFairyToughnessBonusPerStar = 0.5;
    public boolean greatFairyPlayMusic = true;
    public double greatFairyMusicRadius = 22.0;

    // ── Koroks ───────────────────────────────────────────────────────

    public boolean korokSeedPuzzleBonusLoot = true;
    public boolean korokSunriseCelebration = true;
    public boolean korokCompanionCropBoost = true;

    // ── Master Sword ─────────────────────────────────────────────────

    public float masterSwordBeamDamage = 8.0F;
    public float masterSwordBonusDamageVsEvil = 4.0F;

    // ── Hostile mobs ─────────────────────────────────────────────────

    public double bokoblinHealth = 20.0;
    /**
     * Damage values use the same half-heart unit as health, so 4.0 takes two hearts before armor.
     */
    public double bokoblinAttackDamage = 4.0;
    /**
     * The capital B is part of the JSON key, so saved files use BokoblinMovementSpeed as written.
     */
    public double BokoblinMovementSpeed = 0.3;
    public double chuchuHealth = 10.0;
    public double chuchuAttackDamage = 3.0;
    public double chuchuRedHealth = 12.0;
    public double chuchuRedAttackDamage = 3.0;
    public double chuchuWhiteHealth = 12.0;
    public double chuchuWhiteAttackDamage = 3.0;
    public double chuchuYellowHealth = 12.0;
    /**
     * This is a float while the other chuchu damage values are doubles; the JSON holds the same
     * number either way.
     */
    public float chuchuYellowAttackDamage = 3.0F;
    public double keeseHealth = 6.0;
    public double keeseAttackDamage = 2.0;
    public double lizalfosHealth = 24.0;
    public double lizalfosAttackDamage = 5.0;
    public double lizalfosMovementSpeed = 0.33;
    public double stalmoblinHealth = 24.0;
    public double stalmoblinAttackDamage = 5.0;
    public double stalmoblinMovementSpeed = 0.25;
    public boolean stalmoblinBurnsInDaylight = true;

    // ── Hinox ────────────────────────────────────────────────────────

    public double hinoxHealth = 260.0;
    /**
     * The hinoxHealth of 260.0 above is 130 hearts, and 14.0F here is seven hearts a hit before
     * armor.
     */
    public float hinoxAttackDamage = 14.0F;
    public double hinoxArmor = 6.0;
    public double hinoxMovementSpeed = 0.24;
    public int hinoxXpReward = 75;
    public float hinoxEyeCritMultiplier = 2.0F;
    /**
     * 64 ticks is 3.2 seconds at 20 ticks per second; the 180-tick cooldown below is 9 seconds.
     */
    public int hinoxEyeStunDurationTicks = 64;
    public int hinoxEyeStunCooldownTicks = 180;
    public boolean hinoxSpawnsSleeping = true;
    public boolean hinoxThrowBoulders = true;
    public boolean hinoxAllowNecklaceStealing = true;
    public boolean hinoxShowBossBar = true;

    // ── Guardian Stalker ─────────────────────────────────────────────

    public double guardianHealth = 360.0;
    public double guardianArmor = 14.0;
    public double guardianMovementSpeed = 0.34;
    /**
     * 36.0F is a tenth of the 360.0 guardianHealth above.
     */
    public float guardianLegHealth = 36.0F;
    public int guardianXpReward = 120;
    public int guardianLockOnTicks = 22;
    /**
     * 28.0F is more than a player's default 20.0 health, before armor and effects reduce it.
     */
    public float guardianLaserDamage = 28.0F;
    public float guardianLaserSpeed = 2.7F;
    public int guardianLaserCooldownTicks = 22;
    /**
     * 8 ticks is 0.4 seconds, while lock-on and the laser cooldown each take 22 ticks, or 1.1
     * seconds.
     */
    public int guardianPerfectParryWindowTicks = 8;
    /**
     * The only toggle in this class that defaults to false.
     */
    public boolean guardianLaserBlockDamage = false;
    public boolean guardianSpawnsDormant = true;
    public boolean guardianShowBossBar = true;

    // ── Master Kohga ─────────────────────────────────────────────────

    public double kohgaHealth = 380.0;
    public double kohgaArmor = 10.0;
    public int kohgaXpReward = 100;
    public float kohgaBoulderDamage = 13.0F;
    /**
     * 90 ticks is 4.5 seconds.
     */
    public int kohgaStunDurationTicks = 90;
    public boolean kohgaDialogue = true;
    public boolean kohgaShowBossBar = true;
    public boolean kohgaBossMusic = true;
}
