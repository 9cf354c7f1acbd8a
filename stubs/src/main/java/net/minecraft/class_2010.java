// Stand-in for Minecraft's ConsumeItemCriterion (yarn: advancement.criterion.ConsumeItemCriterion).
package net.minecraft;

public class class_2010 {
    /** trigger: the stand-in host's advancements have no item-consumption triggers to test. */
    public void method_8821(class_3222 player, class_1799 stack) {
    }
}
