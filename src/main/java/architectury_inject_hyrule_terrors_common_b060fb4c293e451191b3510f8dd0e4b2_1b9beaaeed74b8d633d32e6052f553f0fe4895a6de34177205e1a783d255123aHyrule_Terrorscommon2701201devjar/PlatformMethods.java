/*
 * Reports the current platform target as the constant string "forge", with no lookup at runtime.
 */
package architectury_inject_hyrule_terrors_common_b060fb4c293e451191b3510f8dd0e4b2_1b9beaaeed74b8d633d32e6052f553f0fe4895a6de34177205e1a783d255123aHyrule_Terrorscommon2701201devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
