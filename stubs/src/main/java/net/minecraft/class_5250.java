// Stand-in for Minecraft's MutableText (yarn: text.MutableText): content, formattings and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_5250 implements class_2561 {
    /** %s, %2$s and %% tokens; any other letter (or a lone % at the end) makes the pattern unusable. */
    private static final Pattern ARG_TOKEN = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");

    /** What the text's own content is. */
    enum Kind {
        EMPTY, LITERAL, TRANSLATABLE, KEYBIND
    }

    private final Kind kind;
    /** The literal text, the translation key or the key binding name. */
    private final String value;
    /** Translation arguments (TRANSLATABLE only). */
    private final Object[] args;
    private final List<class_2561> siblings;
    private class_124 color;
    private final Set<class_124> modifiers;

    class_5250(Kind kind, String value, Object[] args) {
        this(kind, value, args == null ? new Object[0] : args.clone(), new ArrayList<>(), null,
                EnumSet.noneOf(class_124.class));
    }

    private class_5250(Kind kind, String value, Object[] args, List<class_2561> siblings, class_124 color,
            Set<class_124> modifiers) {
        this.kind = kind;
        this.value = value;
        this.args = args;
        this.siblings = siblings;
        this.color = color;
        this.modifiers = modifiers;
    }

    /** append: adds a sibling and returns this. */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** formatted: a colour replaces the previous colour, a modifier is added, reset clears all; returns this. */
    public class_5250 method_27692(class_124 formatting) {
        if (formatting == class_124.field_1070) {
            color = null;
            modifiers.clear();
        } else if (formatting.method_543()) {
            color = formatting;
        } else {
            modifiers.add(formatting);
        }
        return this;
    }

    /** formatted: applies each formatting in order; returns this. */
    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) {
            method_27692(formatting);
        }
        return this;
    }

    /** copy */
    @Override
    public class_5250 method_27661() {
        return new class_5250(kind, value, args.clone(), new ArrayList<>(siblings), color,
                modifiers.isEmpty() ? EnumSet.noneOf(class_124.class) : EnumSet.copyOf(modifiers));
    }

    /** getSiblings: the live list of siblings. */
    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    /** getString */
    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(ownString());
        for (class_2561 sibling : siblings) {
            out.append(sibling.getString());
        }
        return out.toString();
    }

    /**
     * Shows the structure: content such as {@code literal{abc}}, {@code translation{key='k', args=[20]}},
     * {@code keybind{key.jump}} or {@code empty}, then {@code [style=[gold, italic], siblings=[...]]} when there
     * is any formatting or sibling.
     */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(switch (kind) {
            case EMPTY -> "empty";
            case LITERAL -> "literal{" + value + "}";
            case TRANSLATABLE -> "translation{key='" + value + "', args=" + Arrays.toString(args) + "}";
            case KEYBIND -> "keybind{" + value + "}";
        });
        List<String> style = new ArrayList<>();
        if (color != null) {
            style.add(color.method_537());
        }
        for (class_124 modifier : modifiers) {
            style.add(modifier.method_537());
        }
        if (!style.isEmpty() || !siblings.isEmpty()) {
            out.append('[');
            if (!style.isEmpty()) {
                out.append("style=").append(style);
            }
            if (!style.isEmpty() && !siblings.isEmpty()) {
                out.append(", ");
            }
            if (!siblings.isEmpty()) {
                out.append("siblings=").append(siblings);
            }
            out.append(']');
        }
        return out.toString();
    }

    private String ownString() {
        return switch (kind) {
            case EMPTY -> "";
            case LITERAL, KEYBIND -> value;
            case TRANSLATABLE -> renderTranslation();
        };
    }

    private String renderTranslation() {
        class_2477 language = class_2477.method_10517();
        if (!language.method_4678(value)) {
            return value;
        }
        String pattern = language.method_48307(value);
        StringBuilder out = new StringBuilder();
        Matcher token = ARG_TOKEN.matcher(pattern);
        int nextArg = 0;
        int copiedUpTo = 0;
        while (token.find()) {
            out.append(pattern, copiedUpTo, token.start());
            copiedUpTo = token.end();
            String type = token.group(2);
            if ("%".equals(type) && token.group(1) == null) {
                out.append('%');
                continue;
            }
            if (!"s".equals(type)) {
                return pattern;
            }
            int index = token.group(1) != null ? argIndex(token.group(1)) : nextArg++;
            if (index < 0 || index >= args.length) {
                return pattern;
            }
            out.append(argString(args[index]));
        }
        out.append(pattern, copiedUpTo, pattern.length());
        return out.toString();
    }

    /** The zero-based index of an explicit "%n$s" position, or -1 when it cannot be one. */
    private static int argIndex(String position) {
        try {
            return Integer.parseInt(position) - 1;
        } catch (NumberFormatException tooLarge) {
            return -1;
        }
    }

    private static String argString(Object arg) {
        return arg instanceof class_2561 text ? text.getString() : String.valueOf(arg);
    }
}
