// Stand-in for Minecraft's ServerWorldAccess (yarn: world.ServerWorldAccess): a world on the server.
package net.minecraft;

public interface class_5425 extends class_1936 {
    /** toServerWorld */
    class_3218 method_8410();
}
