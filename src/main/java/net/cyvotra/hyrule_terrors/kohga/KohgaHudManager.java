package net.cyvotra.hyrule_terrors.kohga;

import dev.architectury.utils.Env;
import dev.architectury.utils.EnvExecutor;

import net.cyvotra.hyrule_terrors.HyruleTerrorsConfig;
import net.cyvotra.hyrule_terrors.HyruleTerrorsMod;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Server-side entry point for the Kohga HUD system. Sends title cards and dialogue lines
 * (translation keys + durations) to players.
 */
public final class KohgaHudManager {

    private KohgaHudManager() {}

    public static void init() {
        // Client-only receiver; only executed in the client environment.
        EnvExecutor.runInEnv(Env.CLIENT, () -> KohgaHudOverlay::registerNetworking);
    }

    /** Show Kohga's title card for a boss encounter, unless Kohga dialogue is disabled. */
    public static void sendTitleCard(class_3218 level, class_238 area, String titleKey, String subtitleKey, int durationTicks) {
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        // A null config counts as enabled; only an explicit false suppresses the card.
        if (cfg != null && !cfg.kohgaDialogue) return;
        // The overlay plays an extra sound only for this exact accent, so a card with any other
        // colour plays one sound fewer.
        sendBossTitleCard(level, area, titleKey, subtitleKey, durationTicks, 0xD92B34);
    }

    /** Show a title card with a custom accent colour to every player in the area. */
    public static void sendBossTitleCard(class_3218 level, class_238 area, String titleKey, String subtitleKey, int durationTicks, int accentRgb) {
        var packet = new KohgaHudPacket(KohgaHudPacket.KIND_TITLE_CARD, titleKey, subtitleKey, durationTicks, accentRgb);
        // There is no config check here, so these cards show even with dialogue off. Only players
        // inside the box receive the packet, and an empty box sends nothing.
        for (class_3222 player : level.method_18467(class_3222.class, area))
            KohgaHudPacket.sendToPlayer(player, packet);
    }

    /** Show a line of Master Kohga dialogue as a typewriter speech box. */
    public static void sendDialogue(class_3218 level, class_238 area, String lineKey, int durationTicks, int accentRgb) {
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        if (cfg != null && !cfg.kohgaDialogue) return;
        var packet = new KohgaHudPacket(KohgaHudPacket.KIND_DIALOGUE, lineKey, "entity.hyrule_terrors.master_kohga", durationTicks, accentRgb);
        for (class_3222 player : level.method_18467(class_3222.class, area))
            KohgaHudPacket.sendToPlayer(player, packet);
    }

    /** Send a line of Master Kohga dialogue to a single player. */
    public static void sendDialogueToPlayer(class_3222 player, String lineKey, int durationTicks, int accentRgb) {
        HyruleTerrorsConfig cfg = HyruleTerrorsMod.config;
        if (cfg != null && !cfg.kohgaDialogue) return;
        // Same config rule as above. The speaker key is the same for every dialogue packet.
        KohgaHudPacket.sendToPlayer(player, new KohgaHudPacket(KohgaHudPacket.KIND_DIALOGUE, lineKey, "entity.hyrule_terrors.master_kohga", durationTicks, accentRgb));
    }
}
