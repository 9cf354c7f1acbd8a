/*
 * Keeps per-world blood moon state: an active flag, the last blood moon day, the last checked day,
 * and three capped lists of cleared sites (hinox glades, guardian ruins, yiga arenas), each site
 * with a pending-respawn flag. get fetches the level's one instance from its saved-data store,
 * rebuilding it through load or creating defaults, and method_75 writes exactly the keys load
 * reads back. Each mutator calls method_80 after it changes state so the store knows the data
 * needs saving. The queue methods flip every tracked site of one kind to pending at once.
 */
package net.cyvotra.hyrule_terrors.bloodmoon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;

public class BloodMoonSavedData extends class_18 {

    /**
     * Store key passed to get; saved data is looked up under this exact name, so changing it
     * leaves earlier saves unread.
     */
    private static final String DATA_NAME = "hyrule_terrors_blood_moon";
    /**
     * Cap for each site list; recordSite keeps a list at this size by dropping the entry at index
     * 0.
     */
    private static final int MAX_TRACKED_SITES = 64;

    private boolean active = false;
    /**
     * -1 means no day recorded yet; load falls back to the same value when the key is absent.
     */
    private long lastBloodMoonDay = -1L;
    private long lastCheckedDay = -1L;

    private final List<GladeEntry> hinoxGlades = new ArrayList<>();
    private final List<GladeEntry> guardianRuins = new ArrayList<>();
    private final List<GladeEntry> yigaArenas = new ArrayList<>();

    /**
     * One tracked site: a fixed position plus whether it is queued to respawn. pendingRespawn is
     * public and mutable, set by the queue methods and saved under Pending.
     */
    public static final class GladeEntry {
        public final class_2338 pos;
        public boolean pendingRespawn;

        public GladeEntry(class_2338 pos, boolean pendingRespawn) {
            this.pos = pos.method_10062();
            this.pendingRespawn = pendingRespawn;
        }
    }

    /**
     * Returns the level's single shared instance: load rebuilds it from a stored tag, and the
     * no-arg constructor supplies defaults when nothing is stored yet.
     */
    public static BloodMoonSavedData get(class_3218 level) {
        return level.method_17983().method_17924(
                BloodMoonSavedData::load,
                BloodMoonSavedData::new,
                DATA_NAME
        );
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Only a real change calls method_80, so repeated calls with the same value do not mark the
     * data.
     */
    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            method_80();
        }
    }

    public long getLastBloodMoonDay() {
        return lastBloodMoonDay;
    }

    /**
     * Unlike setActive, this and setLastCheckedDay mark the data even when the day is unchanged.
     */
    public void setLastBloodMoonDay(long day) {
        this.lastBloodMoonDay = day;
        method_80();
    }

    public long getLastCheckedDay() {
        return lastCheckedDay;
    }

    public void setLastCheckedDay(long day) {
        this.lastCheckedDay = day;
        method_80();
    }

    /**
     * Returns the live list, not a copy; entries changed through it are the ones method_75 writes.
     */
    public List<GladeEntry> getHinoxGlades() {
        return hinoxGlades;
    }

    public List<GladeEntry> getGuardianRuins() {
        return guardianRuins;
    }

    public List<GladeEntry> getYigaArenas() {
        return yigaArenas;
    }

    public void recordClearedHinoxGlade(class_2338 homePos) {
        recordSite(hinoxGlades, homePos);
    }

    public void recordClearedGuardianRuin(class_2338 homePos) {
        recordSite(guardianRuins, homePos);
    }

    public void recordClearedYigaArena(class_2338 homePos) {
        recordSite(yigaArenas, homePos);
    }

    /**
     * Skips a position within 24 blocks of any site already tracked, so clearing the same area
     * twice keeps one entry and returns without marking the data.
     */
    private void recordSite(List<GladeEntry> list, class_2338 homePos) {
        for (GladeEntry entry : list) {
            if (entry.pos.method_19771(homePos, 24.0)) {
                return;
            }
        }
        // The list never grows past MAX_TRACKED_SITES here, and a new site always starts with
        // pendingRespawn false.
        if (list.size() >= MAX_TRACKED_SITES) {
            // Entries stay in insertion order (load keeps saved order), so index 0 is the oldest;
            // e.g. a 65th site drops entry 0 and the size stays 64.
            list.remove(0);
        }
        list.add(new GladeEntry(homePos, false));
        method_80();
    }

    /**
     * An empty list returns early and leaves the data unmarked; the ruin and arena versions below
     * follow the same pattern.
     */
    public void queueAllGladesForRespawn() {
        if (hinoxGlades.isEmpty()) {
            return;
        }
        for (GladeEntry entry : hinoxGlades) {
            entry.pendingRespawn = true;
        }
        method_80();
    }

    public void queueAllGuardianRuinsForRespawn() {
        if (guardianRuins.isEmpty()) {
            return;
        }
        for (GladeEntry entry : guardianRuins) {
            entry.pendingRespawn = true;
        }
        method_80();
    }

    public void queueAllYigaArenasForRespawn() {
        if (yigaArenas.isEmpty()) {
            return;
        }
        for (GladeEntry entry : yigaArenas) {
            entry.pendingRespawn = true;
        }
        method_80();
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        tag.method_10556("Active", active);
        tag.method_10544("LastBloodMoonDay", lastBloodMoonDay);
        tag.method_10544("LastCheckedDay", lastCheckedDay);

        // Each site becomes a compound holding X, Y, Z ints and a Pending flag, in list order;
        // load must read these exact keys.
        class_2499 gladesTag = new class_2499();
        for (GladeEntry entry : hinoxGlades) {
            class_2487 entryTag = new class_2487();
            entryTag.method_10569("X", entry.pos.method_10263());
            entryTag.method_10569("Y", entry.pos.method_10264());
            entryTag.method_10569("Z", entry.pos.method_10260());
            entryTag.method_10556("Pending", entry.pendingRespawn);
            gladesTag.add(entryTag);
        }
        tag.method_10566("HinoxGlades", gladesTag);

        class_2499 ruinsTag = new class_2499();
        for (GladeEntry entry : guardianRuins) {
            class_2487 entryTag = new class_2487();
            entryTag.method_10569("X", entry.pos.method_10263());
            entryTag.method_10569("Y", entry.pos.method_10264());
            entryTag.method_10569("Z", entry.pos.method_10260());
            entryTag.method_10556("Pending", entry.pendingRespawn);
            ruinsTag.add(entryTag);
        }
        tag.method_10566("GuardianRuins", ruinsTag);

        class_2499 yigaTag = new class_2499();
        for (GladeEntry entry : yigaArenas) {
            class_2487 entryTag = new class_2487();
            entryTag.method_10569("X", entry.pos.method_10263());
            entryTag.method_10569("Y", entry.pos.method_10264());
            entryTag.method_10569("Z", entry.pos.method_10260());
            entryTag.method_10556("Pending", entry.pendingRespawn);
            yigaTag.add(entryTag);
        }
        tag.method_10566("YigaArenas", yigaTag);

        return tag;
    }

    private static BloodMoonSavedData load(class_2487 tag) {
        BloodMoonSavedData data = new BloodMoonSavedData();
        // Tags without these keys still load: a missing Active reads as false, and missing days
        // keep -1.
        data.active = tag.method_10577("Active");
        data.lastBloodMoonDay = tag.method_10545("LastBloodMoonDay") ? tag.method_10537("LastBloodMoonDay") : -1L;
        data.lastCheckedDay = tag.method_10545("LastCheckedDay") ? tag.method_10537("LastCheckedDay") : -1L;

        // 10 is the compound tag type id
        class_2499 gladesTag = tag.method_10554("HinoxGlades", 10);
        for (int i = 0; i < gladesTag.size(); i++) {
            class_2487 entryTag = gladesTag.method_10602(i);
            class_2338 pos = new class_2338(entryTag.method_10550("X"), entryTag.method_10550("Y"), entryTag.method_10550("Z"));
            // Loaded entries go straight into the list, so neither the 24-block merge nor the cap
            // is applied here.
            data.hinoxGlades.add(new GladeEntry(pos, entryTag.method_10577("Pending")));
        }

        class_2499 ruinsTag = tag.method_10554("GuardianRuins", 10);
        for (int i = 0; i < ruinsTag.size(); i++) {
            class_2487 entryTag = ruinsTag.method_10602(i);
            class_2338 pos = new class_2338(entryTag.method_10550("X"), entryTag.method_10550("Y"), entryTag.method_10550("Z"));
            data.guardianRuins.add(new GladeEntry(pos, entryTag.method_10577("Pending")));
        }

        class_2499 yigaTag = tag.method_10554("YigaArenas", 10);
        for (int i = 0; i < yigaTag.size(); i++) {
            class_2487 entryTag = yigaTag.method_10602(i);
            class_2338 pos = new class_2338(entryTag.method_10550("X"), entryTag.method_10550("Y"), entryTag.method_10550("Z"));
            data.yigaArenas.add(new GladeEntry(pos, entryTag.method_10577("Pending")));
        }

        return data;
    }
}
