// Stand-in for Minecraft's ActionResult (yarn: util.ActionResult).
package net.minecraft;

public enum class_1269 {
    /** SUCCESS */
    field_5812,
    /** CONSUME */
    field_21466,
    /** CONSUME_PARTIAL */
    field_33562,
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814;

    /** isAccepted */
    public boolean method_23665() {
        return this == field_5812 || this == field_21466 || this == field_33562;
    }

    /** shouldSwingHand */
    public boolean method_23666() {
        return this == field_5812;
    }

    /** success(swingHand) */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
