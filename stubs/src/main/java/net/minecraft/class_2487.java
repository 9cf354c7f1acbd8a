// Stand-in for Minecraft's NbtCompound (yarn: nbt.NbtCompound): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class class_2487 implements class_2520 {
    private static final byte BYTE_TYPE = 1;
    private static final byte INT_TYPE = 3;
    private static final byte LONG_TYPE = 4;
    private static final byte FLOAT_TYPE = 5;
    private static final byte DOUBLE_TYPE = 6;
    private static final byte STRING_TYPE = 8;
    private static final byte COMPOUND_TYPE = 10;
    private static final byte INT_ARRAY_TYPE = 11;
    private static final Pattern BARE_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    private final Map<String, class_2520> entries;

    public class_2487() {
        this(new LinkedHashMap<>());
    }

    private class_2487(Map<String, class_2520> entries) {
        this.entries = entries;
    }

    // ---- writing ----

    /** put: stores the value and returns the one it replaced, or null. */
    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, Objects.requireNonNull(element, "element"));
    }

    /** putInt */
    public void method_10569(String key, int value) {
        entries.put(key, new Num(INT_TYPE, value));
    }

    /** putLong */
    public void method_10544(String key, long value) {
        entries.put(key, new Num(LONG_TYPE, value));
    }

    /** putFloat */
    public void method_10548(String key, float value) {
        entries.put(key, new Num(FLOAT_TYPE, value));
    }

    /** putDouble */
    public void method_10549(String key, double value) {
        entries.put(key, new Num(DOUBLE_TYPE, value));
    }

    /** putBoolean: stored as a byte, 1 or 0. */
    public void method_10556(String key, boolean value) {
        entries.put(key, new Num(BYTE_TYPE, (byte) (value ? 1 : 0)));
    }

    /** putByte */
    public void method_10567(String key, byte value) {
        entries.put(key, new Num(BYTE_TYPE, value));
    }

    /** putString */
    public void method_10582(String key, String value) {
        entries.put(key, new Str(Objects.requireNonNull(value, "value")));
    }

    /** putUuid: stored as an int array of four. */
    public void method_25927(String key, UUID value) {
        long most = value.getMostSignificantBits();
        long least = value.getLeastSignificantBits();
        entries.put(key, new IntArray(new int[] {
                (int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    /** remove */
    public void method_10551(String key) {
        entries.remove(key);
    }

    // ---- reading ----

    /** contains */
    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** getKeys: a live view of the keys. */
    public Set<String> method_10541() {
        return entries.keySet();
    }

    /** isEmpty */
    public boolean method_33133() {
        return entries.isEmpty();
    }

    /** getInt: 0 when missing or not a number. */
    public int method_10550(String key) {
        return entries.get(key) instanceof Num num ? num.intValue() : 0;
    }

    /** getLong: 0 when missing or not a number. */
    public long method_10537(String key) {
        return entries.get(key) instanceof Num num ? num.longValue() : 0L;
    }

    /** getFloat: 0 when missing or not a number. */
    public float method_10583(String key) {
        return entries.get(key) instanceof Num num ? num.value.floatValue() : 0.0F;
    }

    /** getDouble: 0 when missing or not a number. */
    public double method_10574(String key) {
        return entries.get(key) instanceof Num num ? num.value.doubleValue() : 0.0;
    }

    /** getByte */
    public byte method_10571(String key) {
        return (byte) method_10550(key);
    }

    /** getBoolean: whether the value read as a byte is non-zero; false when missing or not a number. */
    public boolean method_10577(String key) {
        return entries.get(key) instanceof Num num && num.byteValue() != 0;
    }

    /** getString: "" when missing or not a string. */
    public String method_10558(String key) {
        return entries.get(key) instanceof Str str ? str.value : "";
    }

    /** getCompound: the stored compound itself, or a new empty one (not stored) when missing or not a compound. */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /**
     * getList: the stored list when its elements have the given type id (or it is empty); otherwise a new
     * empty list (not stored).
     */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
            return list;
        }
        return new class_2499();
    }

    /** containsUuid: whether the value is an int array of four. */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof IntArray array && array.values.length == 4;
    }

    /** getUuid: throws IllegalArgumentException when the value is missing or not an int array of four. */
    public UUID method_25926(String key) {
        if (!(entries.get(key) instanceof IntArray array) || array.values.length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4 under key '" + key + "'");
        }
        int[] v = array.values;
        long most = ((long) v[0] << 32) | (v[1] & 0xFFFFFFFFL);
        long least = ((long) v[2] << 32) | (v[3] & 0xFFFFFFFFL);
        return new UUID(most, least);
    }

    // ---- NbtElement ----

    /** copy: a deep copy. */
    public class_2487 method_10553() {
        Map<String, class_2520> copied = new LinkedHashMap<>();
        for (Map.Entry<String, class_2520> entry : entries.entrySet()) {
            copied.put(entry.getKey(), entry.getValue().method_10707());
        }
        return new class_2487(copied);
    }

    /** copy */
    @Override
    public class_2520 method_10707() {
        return method_10553();
    }

    /** getType */
    @Override
    public byte method_10711() {
        return COMPOUND_TYPE;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2487 other && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    /** SNBT-like text with sorted keys, e.g. {Active:1b,Name:"x",Time:20L}. */
    @Override
    public String toString() {
        List<String> keys = new ArrayList<>(entries.keySet());
        Collections.sort(keys);
        StringBuilder out = new StringBuilder("{");
        for (String key : keys) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(BARE_KEY.matcher(key).matches() ? key : quote(key)).append(':').append(entries.get(key));
        }
        return out.append('}').toString();
    }

    private static String quote(String text) {
        char quote = text.indexOf('"') >= 0 && text.indexOf('\'') < 0 ? '\'' : '"';
        StringBuilder out = new StringBuilder().append(quote);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == quote) {
                out.append('\\');
            }
            out.append(c);
        }
        return out.append(quote).toString();
    }

    /** A number value kept with its NBT type (byte, short, int, long, float or double). */
    private static final class Num implements class_2520 {
        private final byte type;
        private final Number value;

        private Num(byte type, Number value) {
            this.type = type;
            this.value = value;
        }

        /** Whole-number reads of floating values round down; wider integers are narrowed. */
        private long longValue() {
            return type == FLOAT_TYPE || type == DOUBLE_TYPE ? (long) Math.floor(value.doubleValue()) : value.longValue();
        }

        private int intValue() {
            return type == FLOAT_TYPE || type == DOUBLE_TYPE ? (int) Math.floor(value.doubleValue()) : value.intValue();
        }

        private byte byteValue() {
            return (byte) intValue();
        }

        @Override
        public class_2520 method_10707() {
            return this;
        }

        @Override
        public byte method_10711() {
            return type;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Num other && type == other.type && value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return 31 * type + value.hashCode();
        }

        @Override
        public String toString() {
            return switch (type) {
                case BYTE_TYPE -> value + "b";
                case LONG_TYPE -> value + "L";
                case FLOAT_TYPE -> value + "f";
                case DOUBLE_TYPE -> value + "d";
                default -> value.toString();
            };
        }
    }

    /** A string value. */
    private static final class Str implements class_2520 {
        private final String value;

        private Str(String value) {
            this.value = value;
        }

        @Override
        public class_2520 method_10707() {
            return this;
        }

        @Override
        public byte method_10711() {
            return STRING_TYPE;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof Str other && value.equals(other.value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return quote(value);
        }
    }

    /** An int array value (UUIDs are stored as one of length four). */
    private static final class IntArray implements class_2520 {
        private final int[] values;

        private IntArray(int[] values) {
            this.values = values;
        }

        @Override
        public class_2520 method_10707() {
            return new IntArray(values.clone());
        }

        @Override
        public byte method_10711() {
            return INT_ARRAY_TYPE;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || o instanceof IntArray other && Arrays.equals(values, other.values);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(values);
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder("[I;");
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    out.append(',');
                }
                out.append(values[i]);
            }
            return out.append(']').toString();
        }
    }
}
