// Stand-in for Minecraft's NbtList (yarn: nbt.NbtList): a list of NBT values that all share one type.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds NBT values in a list whose type id is taken from the element added and falls back to 0
 * whenever the list becomes empty. While the type id is set, add and set throw
 * UnsupportedOperationException for an element of another type, and copy copies each element.
 */
public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private static final byte LIST_TYPE = 9;
    private static final byte NO_TYPE = 0;

    private final List<class_2520> elements;
    private byte heldType;

    public class_2499() {
        this(new ArrayList<>(), NO_TYPE);
    }

    private class_2499(List<class_2520> elements, byte heldType) {
        this.elements = elements;
        this.heldType = heldType;
    }

    /** getCompound: the compound at that index, or a new empty compound when out of range or not a compound. */
    public class_2487 method_10602(int index) {
        if (index >= 0 && index < elements.size() && elements.get(index) instanceof class_2487 compound) {
            return compound;
        }
        return new class_2487();
    }

    /** getHeldType: the type id of the elements, 0 while the list is empty. */
    public byte method_10601() {
        return heldType;
    }

    /** getType */
    @Override
    public byte method_10711() {
        return LIST_TYPE;
    }

    /** copy: a deep copy. */
    @Override
    public class_2499 method_10707() {
        List<class_2520> copied = new ArrayList<>(elements.size());
        for (class_2520 element : elements) {
            copied.add(element.method_10707());
        }
        return new class_2499(copied, heldType);
    }

    @Override
    public class_2520 get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public class_2520 set(int index, class_2520 element) {
        Objects.checkIndex(index, elements.size());
        checkType(element);
        class_2520 previous = elements.set(index, element);
        heldType = element.method_10711();
        return previous;
    }

    @Override
    public void add(int index, class_2520 element) {
        checkType(element);
        elements.add(index, element);
        heldType = element.method_10711();
    }

    @Override
    public class_2520 remove(int index) {
        class_2520 removed = elements.remove(index);
        forgetTypeIfEmpty();
        return removed;
    }

    @Override
    public void clear() {
        elements.clear();
        heldType = NO_TYPE;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2499 other && elements.equals(other.elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    /** SNBT-like text, e.g. [{X:1},{X:2}]. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < elements.size(); i++) {
            if (i > 0) {
                out.append(',');
            }
            out.append(elements.get(i));
        }
        return out.append(']').toString();
    }

    private void checkType(class_2520 element) {
        Objects.requireNonNull(element, "element");
        byte type = element.method_10711();
        if (heldType != NO_TYPE && type != heldType) {
            throw new UnsupportedOperationException(
                    "Trying to add tag of type " + type + " to list of " + heldType);
        }
    }

    private void forgetTypeIfEmpty() {
        if (elements.isEmpty()) {
            heldType = NO_TYPE;
        }
    }
}
