// Stand-in for Minecraft's Text (yarn: text.Text): the factories and plain-text reading this mod uses.
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    /** translatable: a text rendered from a language key, with %s-style arguments. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(class_5250.Kind.TRANSLATABLE, key, args);
    }

    /** translatable: a text rendered from a language key, without arguments. */
    static class_5250 method_43471(String key) {
        return new class_5250(class_5250.Kind.TRANSLATABLE, key, new Object[0]);
    }

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(class_5250.Kind.LITERAL, text, null);
    }

    /** keybind: a text naming a key binding; it renders as the binding's key name. */
    static class_5250 method_43472(String key) {
        return new class_5250(class_5250.Kind.KEYBIND, key, null);
    }

    /** empty */
    static class_5250 method_43473() {
        return new class_5250(class_5250.Kind.EMPTY, "", null);
    }

    /** copy: same content and formatting, with a copied list of (the same) siblings. */
    class_5250 method_27661();

    /** getSiblings: the texts appended after this one, in order. */
    List<class_2561> method_10855();

    /** getString: the plain text of this text followed by all siblings, in order. */
    String getString();
}
