// Stand-in for Minecraft's NbtElement (yarn: nbt.NbtElement): only the members this mod and the other NBT stand-ins use.
package net.minecraft;

public interface class_2520 {
    /** copy: a value that can be changed without affecting this one. */
    class_2520 method_10707();

    /** getType: the NBT type id (1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array). */
    byte method_10711();
}
