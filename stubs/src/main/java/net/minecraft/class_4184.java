// Stand-in for Minecraft's Camera (yarn: client.render.Camera): where the client looks from.
package net.minecraft;

public class class_4184 {
    /** getSubmersionType */
    public class_5636 method_19334() {
        return class_5636.field_27888;
    }
}
