// Stand-in for Minecraft's DimensionType (yarn: world.dimension.DimensionType): only the properties this mod reads.
package net.minecraft;

public record class_2874(boolean comp_644) {
    /** The overworld's: not ultrawarm. */
    public static final class_2874 OVERWORLD = new class_2874(false);
}
