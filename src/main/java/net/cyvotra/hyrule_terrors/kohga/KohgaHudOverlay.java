/*
 * Keeps one title card and one dialogue box as static state. handlePacket fills that state after
 * the receiver from registerNetworking decodes a KohgaHudPacket and queues it. initClient hooks
 * three events: onClientTick advances the counters, plays typing blips and clears each slot when
 * its time runs out; onRenderHud draws any slot whose duration is still positive; and player quit
 * calls reset. A duration of 0 marks a slot as empty, so a new packet of the same kind replaces
 * the current one and restarts it. Both registerNetworking and initClient must run for anything to
 * appear.
 */
package net.cyvotra.hyrule_terrors.kohga;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.networking.NetworkManager;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_5481;

/**
 * Client-side renderer for the Kohga HUD packets.
 *
 * <ul>
 *   <li><b>Title card</b> — banner that fades in, holds, and fades out.</li>
 *   <li><b>Dialogue box</b> — speech panel with a typewriter reveal and a bobbing
 *       "continue" pip, anchored near the bottom of the screen.</li>
 * </ul>
 */
public final class KohgaHudOverlay {

    // Active title card
    private static class_2561 titleText = class_2561.method_43473();
    private static class_2561 subtitleText = class_2561.method_43473();
    /**
     * Ticks since the current card started. onClientTick counts it up, and renderTitleCard adds
     * partialTick to it.
     */
    private static int titleElapsed = 0;
    /**
     * Card length in ticks, at least 45 once a packet sets it. 0 means no card, and onClientTick
     * sets it back to 0 when titleElapsed reaches it.
     */
    private static int titleDuration = 0;
    /**
     * Colour of the rule-line tips. handlePacket also compares it with this same default to decide
     * whether the extra sound plays.
     */
    private static int titleAccent = 0xD92B34;

    // Active dialogue box
    private static String dialogueFullText = "";
    private static class_2561 dialogueSpeaker = class_2561.method_43473();
    /**
     * Ticks since the current line started, driving both the fades and the typewriter.
     */
    private static int dialogueElapsed = 0;
    /**
     * 0 means no dialogue is active. Once set by a packet, it is at least 55.
     */
    private static int dialogueDuration = 0;
    private static int dialogueAccent = 0xD92B34;
    /**
     * Character count the blip logic has already passed. It resets to 0 for every new line, so
     * typing sounds restart from the beginning.
     */
    private static int lastTypedChars = 0;

    private KohgaHudOverlay() {
    }

    /** Called client-side from {@link KohgaHudManager#init()}. */
    public static void registerNetworking() {
        // The buffer is decoded right inside the receiver, and only the finished packet goes to
        // context.queue. The static fields are therefore written by the queued task, not during
        // receipt.
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, KohgaHudPacket.CHANNEL_ID, (buf, context) -> {
            KohgaHudPacket packet = KohgaHudPacket.read(buf);
            context.queue(() -> handlePacket(packet));
        });
    }

    public static void initClient() {
        ClientTickEvent.CLIENT_POST.register(KohgaHudOverlay::onClientTick);
        ClientGuiEvent.RENDER_HUD.register(KohgaHudOverlay::onRenderHud);
        // Quitting resets both slots, so nothing left over shows after the next join.
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player -> reset());
    }

    /**
     * Zeroing both durations is enough to hide both slots. Texts and accents keep their old
     * values, but every new packet overwrites them before use.
     */
    public static void reset() {
        titleDuration = 0;
        titleElapsed = 0;
        dialogueDuration = 0;
        dialogueElapsed = 0;
        dialogueFullText = "";
        lastTypedChars = 0;
    }

    private static void handlePacket(KohgaHudPacket packet) {
        class_310 mc = class_310.method_1551();

        // Packets of any other kind are ignored.
        if (packet.kind() == KohgaHudPacket.KIND_TITLE_CARD) {
            titleText = class_2561.method_43471(packet.primaryKey()).method_27692(class_124.field_1067);
            subtitleText = class_2561.method_43471(packet.secondaryKey()).method_27692(class_124.field_1056);
            titleElapsed = 0;
            // The 45-tick floor leaves room for the 10-tick fade-in and 14-tick fade-out, so a
            // request for 20 still lasts 45.
            titleDuration = Math.max(45, packet.durationTicks());
            titleAccent = packet.accentRgb();

            if (mc.field_1724 != null) {
                // The extra sound plays only when the accent equals the default that sendTitleCard
                // passes. Cards from sendBossTitleCard with another colour play only the second
                // sound.
                if (titleAccent == 0xD92B34)
                    mc.method_1483().method_4873(class_1109.method_4757(class_3417.field_17266.comp_349(), 0.72F, 0.30F));
                mc.method_1483().method_4873(
                    class_1109.method_4757(class_3417.field_14703, 0.82F, 0.28F));
            }
        } else if (packet.kind() == KohgaHudPacket.KIND_DIALOGUE) {
            // The key is resolved to a plain string once here, so the typewriter can take
            // substrings of it. Any styling from the translation is lost.
            dialogueFullText = class_2561.method_43471(packet.primaryKey()).getString();
            dialogueSpeaker = class_2561.method_43471(packet.secondaryKey()).method_27692(class_124.field_1056);
            dialogueElapsed = 0;
            // The 55-tick floor means a request for 30 still lasts 55 ticks.
            dialogueDuration = Math.max(55, packet.durationTicks());
            dialogueAccent = packet.accentRgb();
            lastTypedChars = 0;
        }
    }

    /**
     * With no world or no player, both slots are cleared. While method_1493() is true, neither the
     * counters nor the typewriter move.
     */
    private static void onClientTick(class_310 mc) {
        if (mc.field_1687 == null || mc.field_1724 == null) {
            reset();
            return;
        }
        if (mc.method_1493()) return;

        if (titleDuration > 0) {
            titleElapsed++;
            if (titleElapsed >= titleDuration)
                titleDuration = 0;
        }

        if (dialogueDuration > 0) {
            dialogueElapsed++;
            // Reveals 2.2 characters per tick, the same rate renderDialogueBox uses: at
            // dialogueElapsed 5 that is (int)11.0 = 11 characters, capped at the text length.
            int typed = Math.min(dialogueFullText.length(), (int) (dialogueElapsed * 2.2F));
            if (typed > lastTypedChars && typed <= dialogueFullText.length()) {
                // A blip needs a jump of at least two characters and an even tick. At 2.2 per tick
                // the jump is nearly always 2 or 3, so blips play on most even ticks until typing
                // ends.
                if (typed - lastTypedChars >= 2 && dialogueElapsed % 2 == 0) {
                    char ch = dialogueFullText.charAt(Math.max(0, typed - 1));
                    if (ch != ' ' && ch != '.' && ch != ',') {
                        // (typed*37)%10 picks a step from 0 to 9, giving 1.05 to 1.275. For
                        // example, typed 4 gives 148%10 = 8, which gives 1.25.
                        float pitch = 1.05F + ((typed * 37) % 10) * 0.025F;
                        mc.method_1483().method_4873(
                            class_1109.method_4757(class_3417.field_14776.comp_349(), pitch, 0.10F));
                    }
                }
                lastTypedChars = typed;
            }
            // The text is cleared along with the duration, so the render check stays false until
            // the next dialogue packet.
            if (dialogueElapsed >= dialogueDuration) {
                dialogueDuration = 0;
                dialogueFullText = "";
            }
        }
    }

    private static void onRenderHud(class_332 g, float partialTick) {
        class_310 mc = class_310.method_1551();
        // Nothing draws when field_1842 is set or there is no player. Blending wraps both draws so
        // the faded alpha values take effect.
        if (mc.field_1690.field_1842 || mc.field_1724 == null) return;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        if (titleDuration > 0) renderTitleCard(g, mc.field_1772, partialTick);
        if (dialogueDuration > 0 && !dialogueFullText.isEmpty()) renderDialogueBox(g, mc.field_1772, partialTick);

        RenderSystem.disableBlend();
    }

    // ------------------------------------------------------------------ title card

    private static void renderTitleCard(class_332 g, class_327 font, float partialTick) {
        // Alpha is the smaller of a 10-tick ramp up and a 14-tick ramp down. At t=5 in a 45-tick
        // card that is min(0.5, 1.0) = 0.5.
        float t = titleElapsed + partialTick;
        float fadeIn = class_3532.method_15363(t / 10.0F, 0.0F, 1.0F);
        float fadeOut = class_3532.method_15363((titleDuration - t) / 14.0F, 0.0F, 1.0F);
        float alpha = Math.min(fadeIn, fadeOut);
        // Very faint frames are skipped entirely, including the subtitle.
        if (alpha <= 0.02F) return;

        int sw = g.method_51421();
        int sh = g.method_51443();
        int cx = sw / 2;
        // The card is centred horizontally at 28% of the screen height.
        int cy = (int) (sh * 0.28F);

        // Rule line grows outward from the centre with an ease-out curve.
        float lineT = class_3532.method_15363(t / 16.0F, 0.0F, 1.0F);
        // This is a cubic ease-out over 16 ticks: at t=8, lineT is 0.5 and progress is 1 - 0.125 =
        // 0.875.
        float lineProgress = 1.0F - (float) Math.pow(1.0F - lineT, 3.0);

        // Title scale
        float titleScale = 2.45F;
        int titleW = font.method_27525(titleText);
        int scaledTitleW = (int) (titleW * titleScale);
        int subW = font.method_27525(subtitleText);
        // Half the line covers the wider of the scaled title and the subtitle, plus 28, and is
        // never under 118. A 40-pixel title scales to 98; with a 60-pixel subtitle that gives
        // max(49+28, 118) = 118.
        int targetHalfLine = Math.max(Math.max(scaledTitleW, subW) / 2 + 28, 118);
        // The line is at least 4 wide, so a stub shows on the first frame when progress is still
        // 0.
        int halfLine = Math.max(4, (int) (targetHalfLine * lineProgress));

        // The band uses the full target width from the start, so only the line grows, not the
        // band.
        int bandHalfW = targetHalfLine + 44;

        // Background band, fading out at the top and bottom
        int bgMidAlpha = (int) (alpha * 112.0F);
        // Alpha goes into the top byte, peaking at 112 of 255. The gradients run from a fully
        // transparent copy of this colour to the mid colour.
        int bgMidCol = (bgMidAlpha << 24) | 0x0E0B0D;
        g.method_25296(cx - bandHalfW, cy - 34, cx + bandHalfW, cy - 6, 0x000E0B0D, bgMidCol);
        g.method_25294(cx - bandHalfW, cy - 6, cx + bandHalfW, cy + 16, bgMidCol);
        g.method_25296(cx - bandHalfW, cy + 16, cx + bandHalfW, cy + 36, bgMidCol, 0x000E0B0D);

        int ivoryCol = withAlpha(0xFFF7EED6, alpha);
        int shadowCol = withAlpha(0xFF1A100E, alpha * 0.78F);

        // slideY falls from 4 to 0 as the line grows. It lifts the title and lowers the subtitle,
        // so they start apart and settle into place.
        float slideY = (1.0F - lineProgress) * 4.0F;

        var pose = g.method_51448();
        pose.method_22903();
        pose.method_46416(cx, cy - 23.0F - slideY, 0.0F);
        pose.method_22905(titleScale, titleScale, 1.0F);
        int rawTitleW = font.method_27525(titleText);
        // The title is centred on the moved origin using its unscaled width. The shadow copy is
        // drawn first, one unit right and down, so the ivory copy lies on top.
        g.method_51439(font, titleText, -rawTitleW / 2 + 1, 1, shadowCol, false);
        g.method_51439(font, titleText, -rawTitleW / 2, 0, ivoryCol, false);
        pose.method_22909();

        // Rule line with accent-coloured tips
        int lineY = cy + 2;
        int ruleCol = withAlpha(0xFFF2EDE0, alpha * 0.92F);
        int ruleShadow = withAlpha(0xFF120C0C, alpha * 0.55F);
        g.method_25294(cx - halfLine, lineY + 1, cx + halfLine, lineY + 2, ruleShadow);
        g.method_25294(cx - halfLine, lineY, cx + halfLine, lineY + 1, ruleCol);
        // The accent tips appear only once the half line exceeds 16, so they never sit on the
        // starting stub.
        if (halfLine > 16) {
            // withAlpha keeps only the low 24 bits, so any top byte in the packet's accent is
            // replaced by the faded alpha.
            int tipCol = withAlpha(0xFF000000 | titleAccent, alpha * 0.85F);
            g.method_25294(cx - halfLine - 2, lineY, cx - halfLine, lineY + 1, tipCol);
            g.method_25294(cx + halfLine, lineY, cx + halfLine + 2, lineY + 1, tipCol);
        }

        // Subtitle
        float subAlpha = class_3532.method_15363((t - 4.0F) / 10.0F, 0.0F, 1.0F) * fadeOut;
        if (subAlpha > 0.02F) {
            int subCol = withAlpha(0xFFF3EFE6, subAlpha);
            g.method_51439(font, subtitleText, cx - subW / 2, lineY + 7 + (int) slideY, subCol, true);
        }
    }

    // ------------------------------------------------------------------ dialogue box

    private static void renderDialogueBox(class_332 g, class_327 font, float partialTick) {
        // This uses the same fade scheme as the title card but faster: 6 ticks in, 10 ticks out.
        float t = dialogueElapsed + partialTick;
        float fadeIn = class_3532.method_15363(t / 6.0F, 0.0F, 1.0F);
        float fadeOut = class_3532.method_15363((dialogueDuration - t) / 10.0F, 0.0F, 1.0F);
        float alpha = Math.min(fadeIn, fadeOut);
        if (alpha <= 0.02F) return;

        int sw = g.method_51421();
        int sh = g.method_51443();
        // The box is at most 310 wide and keeps a 16-pixel margin on each side on narrow screens.
        int boxW = Math.min(sw - 32, 310);
        int padX = 14;
        int padY = 9;

        // This uses the same 2.2 rate as onClientTick, smoothed by partialTick and at least 1. At
        // t=3.5 it shows (int)7.7 = 7 characters.
        int revealLen = Math.min(dialogueFullText.length(), Math.max(1, (int) (t * 2.2F)));
        String shownStr = dialogueFullText.substring(0, revealLen);
        List<class_5481> lines = font.method_1728(class_2561.method_43470(shownStr), boxW - padX * 2);
        // The full text is also wrapped, so the box height is fixed from the first frame. That
        // count is clamped to 1 to 3, and only the first three revealed lines are drawn, so longer
        // text is cut off.
        List<class_5481> fullLines = font.method_1728(class_2561.method_43470(dialogueFullText), boxW - padX * 2);
        int lineCount = Math.max(1, Math.min(3, fullLines.size()));

        // Each line adds 11 pixels plus 9 of padding top and bottom, so two lines make the box 40
        // tall. The bottom of the box sits 54 pixels above the screen edge.
        int boxH = padY * 2 + lineCount * 11;
        int x0 = (sw - boxW) / 2;
        int y0 = sh - 54 - boxH;
        int x1 = x0 + boxW;
        int y1 = y0 + boxH;

        // Panel with chamfered corners via layered rectangles.
        int fillCol = withAlpha(0xFF131116, alpha * 0.78F);
        int borderCol = withAlpha(0xFF3E383A, alpha * 0.85F);
        int accentCol = withAlpha(0xFF000000 | dialogueAccent, alpha * 0.92F);

        // Three fills make a rectangle with 2-pixel cut corners. One-pixel edges follow: accent on
        // top, border on the bottom and sides.
        g.method_25294(x0 + 2, y0, x1 - 2, y1, fillCol);
        g.method_25294(x0, y0 + 2, x0 + 2, y1 - 2, fillCol);
        g.method_25294(x1 - 2, y0 + 2, x1, y1 - 2, fillCol);
        g.method_25294(x0 + 2, y0, x1 - 2, y0 + 1, accentCol);
        g.method_25294(x0 + 2, y1 - 1, x1 - 2, y1, borderCol);
        g.method_25294(x0, y0 + 2, x0 + 1, y1 - 2, borderCol);
        g.method_25294(x1 - 1, y0 + 2, x1, y1 - 2, borderCol);

        // Speaker tag floating above the panel's top-left
        int speakerW = font.method_27525(dialogueSpeaker);
        int pillX0 = x0 + 10;
        // The tag rises 11 above the panel and is 14 tall, so it overlaps the panel by 3 pixels.
        // Its width adds 24 to the speaker text, leaving room for the emblem at +5 and the text at
        // +17.
        int pillY0 = y0 - 11;
        int pillW = speakerW + 24;
        int pillH = 14;
        int pillBg = withAlpha(0xFF1F1014, alpha * 0.92F);
        g.method_25294(pillX0 + 1, pillY0, pillX0 + pillW - 1, pillY0 + pillH, pillBg);
        g.method_25294(pillX0, pillY0 + 1, pillX0 + pillW, pillY0 + pillH - 1, pillBg);
        g.method_25294(pillX0 + 1, pillY0, pillX0 + pillW - 1, pillY0 + 1, accentCol);
        g.method_25294(pillX0 + 1, pillY0 + pillH - 1, pillX0 + pillW - 1, pillY0 + pillH, borderCol);

        drawMiniYigaEmblem(g, pillX0 + 5, pillY0 + 3, alpha);
        int speakerCol = withAlpha(0xFFF6E7C8, alpha);
        g.method_51439(font, dialogueSpeaker, pillX0 + 17, pillY0 + 3, speakerCol, true);

        // Body text
        int textCol = withAlpha(0xFFF5F3EE, alpha);
        int ty = y0 + padY + 1;
        for (int i = 0; i < Math.min(3, lines.size()); i++)
            g.method_51430(font, lines.get(i), x0 + padX, ty + i * 11, textCol, true);

        // Bobbing "continue" pip once the line has fully revealed.
        if (revealLen >= dialogueFullText.length()) {
            // Math.round of sin times 1.4 moves the pip between -1 and +1 pixel.
            int bob = (int) Math.round(Math.sin(t * 0.35F) * 1.4F);
            int px = x1 - 11;
            int py = y1 - 8 + bob;
            int pipCol = withAlpha(0xFFFFC83C, alpha * 0.95F);
            // Three rows of width 5, 3 and 1 form a small downward triangle.
            g.method_25294(px, py, px + 5, py + 1, pipCol);
            g.method_25294(px + 1, py + 1, px + 4, py + 2, pipCol);
            g.method_25294(px + 2, py + 2, px + 3, py + 3, pipCol);
        }
    }

    /**
     * Builds an emblem about 8 pixels square from seven rectangles, all faded by the same alpha.
     */
    private static void drawMiniYigaEmblem(class_332 g, int x, int y, float alpha) {
        int red = withAlpha(0xFFD9262E, alpha);
        int ivory = withAlpha(0xFFF7EED6, alpha);
        int gold = withAlpha(0xFFFFC83C, alpha);
        g.method_25294(x + 3, y, x + 5, y + 2, gold);
        g.method_25294(x + 1, y + 2, x + 7, y + 5, ivory);
        g.method_25294(x + 2, y + 3, x + 6, y + 4, red);
        g.method_25294(x + 3, y + 3, x + 5, y + 4, gold);
        g.method_25294(x + 1, y + 6, x + 2, y + 7, red);
        g.method_25294(x + 3, y + 6, x + 5, y + 8, red);
        g.method_25294(x + 6, y + 6, x + 7, y + 7, red);
    }

    private static int withAlpha(int argb, float alpha) {
        // Alpha is scaled to 0..255 and clamped, so out-of-range values stay valid. The top byte
        // of argb is discarded: alpha 0.5 gives 127, or 0x7F.
        int a = class_3532.method_15340((int) (alpha * 255.0F), 0, 255);
        return (a << 24) | (argb & 0x00FFFFFF);
    }
}
