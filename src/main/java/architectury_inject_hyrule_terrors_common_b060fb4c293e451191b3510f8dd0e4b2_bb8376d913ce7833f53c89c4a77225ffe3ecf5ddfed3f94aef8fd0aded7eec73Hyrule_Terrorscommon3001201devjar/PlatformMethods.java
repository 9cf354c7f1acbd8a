/*
 * Reports the running loader target as a fixed string, so shared code on this platform always
 * receives "fabric".
 */
package architectury_inject_hyrule_terrors_common_b060fb4c293e451191b3510f8dd0e4b2_bb8376d913ce7833f53c89c4a77225ffe3ecf5ddfed3f94aef8fd0aded7eec73Hyrule_Terrorscommon3001201devjar;

// Fabric: explicitly report the Fabric target
public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
