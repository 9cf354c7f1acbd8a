// Stand-in for Minecraft's Advancement (yarn: advancement.Advancement): an id and the names of its criteria.
package net.minecraft;

import java.util.List;

public class class_161 {
    private final class_2960 id;
    private final List<String> criteria;

    public class_161(class_2960 id, List<String> criteria) {
        this.id = id;
        this.criteria = List.copyOf(criteria);
    }

    /** getId */
    public class_2960 method_688() {
        return id;
    }

    List<String> criteriaNames() {
        return criteria;
    }
}
