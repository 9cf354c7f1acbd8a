// Stand-in for Minecraft's AdvancementProgress (yarn: advancement.AdvancementProgress): which criteria a player has met.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_167 {
    private final List<String> criteria;
    private final Set<String> obtained = new LinkedHashSet<>();

    class_167(List<String> criteria) {
        this.criteria = criteria;
    }

    boolean obtain(String criterion) {
        return criteria.contains(criterion) && obtained.add(criterion);
    }

    /** isDone */
    public boolean method_740() {
        // With no criteria this gives true in this stub, unlike Minecraft, which reports an
        // advancement without requirements as not done.
        return obtained.containsAll(criteria);
    }

    /** getUnobtainedCriteria */
    public Iterable<String> method_731() {
        List<String> left = new ArrayList<>(criteria);
        left.removeAll(obtained);
        return left;
    }
}
