// Stand-in for Minecraft's ItemConvertible (yarn: item.ItemConvertible).
package net.minecraft;

public interface class_1935 {
    /** asItem */
    class_1792 method_8389();
}
