// Stand-in for Minecraft's FlyingItemEntity (yarn: entity.FlyingItemEntity): an entity shown as an item.
package net.minecraft;

public interface class_3856 {
    /** getStack */
    class_1799 method_7495();
}
