/*
 * Stores one bound horse per player UUID, holding the horse's UUID, its level key and its last
 * block position, as class_18 data. The data is fetched from the overworld's storage under one
 * fixed name, so every level sees the same instance. Each mutator calls method_80 only when it
 * changes the map or an entry. method_75 and load convert the map to and from a list of compound
 * tags.
 */
package net.cyvotra.hyrule_terrors.horse;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class AncientHorseSavedData extends class_18 {
    private static final String DATA_NAME = "hyrule_terrors_ancient_horses";

    /**
     * dimension and lastPos can change, so updates edit the entry in place; horseUuid is final, so
     * switching to another horse replaces the whole entry.
     */
    public static final class BoundHorse {
        public final UUID horseUuid;
        public class_5321<class_1937> dimension;
        public class_2338 lastPos;

        public BoundHorse(UUID horseUuid, class_5321<class_1937> dimension, class_2338 lastPos) {
            this.horseUuid = horseUuid;
            this.dimension = dimension;
            // Every path here that stores a position passes it through method_10062 first.
            this.lastPos = lastPos.method_10062();
        }
    }

    /**
     * Keyed by player, so each player has at most one horse; two players can still name the same
     * horse, and updateHorsePosition then updates every matching entry.
     */
    private final Map<UUID, BoundHorse> boundByPlayer = new HashMap<>();

    /**
     * Always uses the overworld's method_17983, so callers in any dimension share one instance;
     * load and the no-argument constructor are the two factories given to method_17924.
     */
    public static AncientHorseSavedData get(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        return overworld.method_17983().method_17924(
                AncientHorseSavedData::load,
                AncientHorseSavedData::new,
                DATA_NAME
        );
    }

    @Nullable
    public BoundHorse getBoundHorse(UUID playerUuid) {
        return boundByPlayer.get(playerUuid);
    }

    public boolean bindOrUpdate(UUID playerUuid, UUID horseUuid, class_5321<class_1937> dimension, class_2338 pos) {
        BoundHorse existing = boundByPlayer.get(playerUuid);
        // For the same horse, only a change of dimension or of exact block position is saved, and
        // the call returns false. A different or absent horse replaces the entry and returns true.
        // A horse moving one block therefore updates the entry, because positions are compared
        // exactly.
        if (existing != null && existing.horseUuid.equals(horseUuid)) {
            if (!existing.dimension.equals(dimension) || !existing.lastPos.equals(pos)) {
                existing.dimension = dimension;
                existing.lastPos = pos.method_10062();
                method_80();
            }
            return false;
        }

        boundByPlayer.put(playerUuid, new BoundHorse(horseUuid, dimension, pos));
        method_80();
        return true;
    }

    public void updateHorsePosition(UUID horseUuid, class_5321<class_1937> dimension, class_2338 pos) {
        boolean changed = false;
        for (BoundHorse entry : boundByPlayer.values()) {
            if (!entry.horseUuid.equals(horseUuid)) {
                continue;
            }
            // Unlike bindOrUpdate, small moves are ignored here: an entry is rewritten only on a
            // change of dimension or when method_19455 between the old and new positions is at
            // least 8.
            if (!entry.dimension.equals(dimension) || entry.lastPos.method_19455(pos) >= 8) {
                entry.dimension = dimension;
                entry.lastPos = pos.method_10062();
                changed = true;
            }
        }
        if (changed) {
            method_80();
        }
    }

    public void clearPlayer(UUID playerUuid) {
        // Removing a player who has no entry changes nothing and skips method_80.
        if (boundByPlayer.remove(playerUuid) != null) {
            method_80();
        }
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, BoundHorse> e : boundByPlayer.entrySet()) {
            BoundHorse bh = e.getValue();
            class_2487 item = new class_2487();
            item.method_25927("Player", e.getKey());
            item.method_25927("Horse", bh.horseUuid);
            // The dimension is stored as the string form of its identifier and rebuilt as a
            // registry key in load.
            item.method_10582("Dimension", bh.dimension.method_29177().toString());
            item.method_10569("X", bh.lastPos.method_10263());
            item.method_10569("Y", bh.lastPos.method_10264());
            item.method_10569("Z", bh.lastPos.method_10260());
            list.add(item);
        }
        tag.method_10566("Entries", list);
        return tag;
    }

    public static AncientHorseSavedData load(class_2487 tag) {
        AncientHorseSavedData data = new AncientHorseSavedData();
        // 10 is the compound tag type, so only compound elements of Entries are read.
        class_2499 list = tag.method_10554("Entries", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 item = list.method_10602(i);
            // Entries missing either UUID are skipped without any report.
            if (!item.method_25928("Player") || !item.method_25928("Horse")) {
                continue;
            }

            UUID playerUuid = item.method_25926("Player");
            UUID horseUuid = item.method_25926("Horse");
            // If method_12829 returns null, the entry falls back to field_25179 instead of being
            // dropped.
            class_2960 dimId = class_2960.method_12829(item.method_10558("Dimension"));
            class_5321<class_1937> dimKey = dimId != null
                    ? class_5321.method_29179(class_7924.field_41223, dimId)
                    : class_1937.field_25179;
            class_2338 pos = new class_2338(item.method_10550("X"), item.method_10550("Y"), item.method_10550("Z"));
            data.boundByPlayer.put(playerUuid, new BoundHorse(horseUuid, dimKey, pos));
        }
        return data;
    }
}
