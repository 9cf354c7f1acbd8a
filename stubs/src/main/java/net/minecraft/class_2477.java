// Stand-in for Minecraft's Language (yarn: util.Language): English translations from every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

/**
 * Builds one read-only English translation map on the first call to method_10517. It reads every
 * assets/<namespace>/lang/en_us.json reachable through the class loader's assets resources and the
 * java.class.path entries, taking namespaces in sorted order within each directory or jar. The
 * first file to define a key keeps it, %d and %.1f style placeholders become %s, and looking up a
 * missing key returns the key itself.
 */
public class class_2477 {
    private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    /** %d, %.1f, %2$d and the like are rendered as plain %s arguments. */
    private static final Pattern NUMBER_FORMAT = Pattern.compile("%(\\d+\\$)?[\\d.]*[df]");

    private final Map<String, String> translations;

    private class_2477(Map<String, String> translations) {
        this.translations = Collections.unmodifiableMap(translations);
    }

    /** getInstance: the language, loaded from the class path on first use. */
    public static class_2477 method_10517() {
        return Holder.INSTANCE;
    }

    /** get: the translation of the key, or the key itself when there is none. */
    public String method_48307(String key) {
        return translations.getOrDefault(key, key);
    }

    /** hasTranslation */
    public boolean method_4678(String key) {
        return translations.containsKey(key);
    }

    /** Loads the language once, when first asked for. */
    private static final class Holder {
        /**
         * The map is built once and cannot be swapped afterwards. This stub has no counterpart to
         * Minecraft's Language.setInstance, so every lookup sees this English map for the life of
         * the JVM.
         */
        private static final class_2477 INSTANCE = new class_2477(new Loader().loadAll());
    }

    /** Finds every en_us.json; when two files define a key, the one found first wins. */
    private static final class Loader {
        private final Map<String, String> translations = new LinkedHashMap<>();
        private final Set<Path> visited = new HashSet<>();

        /**
         * Minecraft's Language reads only the minecraft namespace's en_us.json, while this stub
         * merges the files of all namespaces it finds.
         */
        private Map<String, String> loadAll() {
            ClassLoader loader = class_2477.class.getClassLoader();
            if (loader == null) {
                loader = ClassLoader.getSystemClassLoader();
            }
            for (String name : List.of("assets", "assets/")) {
                Enumeration<URL> roots;
                try {
                    roots = loader.getResources(name);
                } catch (IOException e) {
                    continue;
                }
                while (roots.hasMoreElements()) {
                    readRoot(roots.nextElement());
                }
            }
            // Jars written without directory entries are not reported for "assets"; look at the class path too.
            for (String entry : System.getProperty("java.class.path", "").split(Pattern.quote(File.pathSeparator))) {
                if (entry.isEmpty()) {
                    continue;
                }
                Path path = Paths.get(entry);
                if (Files.isDirectory(path)) {
                    readAssetsDirectory(path.resolve("assets"));
                } else if (Files.isRegularFile(path)) {
                    readJar(path);
                }
            }
            return translations;
        }

        private void readRoot(URL root) {
            try {
                if ("file".equals(root.getProtocol())) {
                    readAssetsDirectory(Paths.get(root.toURI()));
                } else if ("jar".equals(root.getProtocol())) {
                    URLConnection connection = root.openConnection();
                    if (connection instanceof JarURLConnection jarConnection) {
                        URL jarUrl = jarConnection.getJarFileURL();
                        if ("file".equals(jarUrl.getProtocol())) {
                            readJar(Paths.get(jarUrl.toURI()));
                        }
                    }
                }
            } catch (IOException | URISyntaxException | IllegalArgumentException e) {
                System.err.println("Could not read language files under " + root + ": " + e);
            }
        }

        private void readAssetsDirectory(Path assets) {
            if (!Files.isDirectory(assets) || !visited.add(assets.toAbsolutePath().normalize())) {
                return;
            }
            List<Path> namespaces = new ArrayList<>();
            try (DirectoryStream<Path> children = Files.newDirectoryStream(assets)) {
                for (Path child : children) {
                    namespaces.add(child);
                }
            } catch (IOException e) {
                System.err.println("Could not list " + assets + ": " + e);
                return;
            }
            Collections.sort(namespaces);
            for (Path namespace : namespaces) {
                Path file = namespace.resolve("lang").resolve("en_us.json");
                if (Files.isRegularFile(file)) {
                    try {
                        readJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), file.toString());
                    } catch (IOException e) {
                        System.err.println("Could not read " + file + ": " + e);
                    }
                }
            }
        }

        private void readJar(Path jarPath) {
            if (!visited.add(jarPath.toAbsolutePath().normalize())) {
                return;
            }
            try (JarFile jar = new JarFile(jarPath.toFile())) {
                List<JarEntry> langFiles = new ArrayList<>();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (LANG_ENTRY.matcher(entry.getName()).matches()) {
                        langFiles.add(entry);
                    }
                }
                langFiles.sort((a, b) -> a.getName().compareTo(b.getName()));
                for (JarEntry entry : langFiles) {
                    try (InputStream in = jar.getInputStream(entry)) {
                        readJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), jarPath + "!/" + entry.getName());
                    }
                }
            } catch (IOException e) {
                System.err.println("Could not read language files in " + jarPath + ": " + e);
            }
        }

        private void readJson(String json, String source) {
            Map<String, String> entries;
            try {
                entries = new FlatJsonObject(json).read();
            } catch (IllegalArgumentException e) {
                System.err.println("Skipping malformed language file " + source + ": " + e.getMessage());
                return;
            }
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                String text = NUMBER_FORMAT.matcher(entry.getValue()).replaceAll("%$1s");
                translations.putIfAbsent(entry.getKey(), text);
            }
        }
    }

    /**
     * Reads a JSON object and keeps the members whose values are strings, numbers or booleans (as text);
     * nested objects, arrays and nulls are skipped.
     */
    private static final class FlatJsonObject {
        private final String text;
        private int pos;

        private FlatJsonObject(String text) {
            this.text = text;
            this.pos = text.startsWith("\uFEFF") ? 1 : 0;
        }

        private Map<String, String> read() {
            Map<String, String> members = new LinkedHashMap<>();
            skipSpace();
            expect('{');
            skipSpace();
            if (peek() == '}') {
                pos++;
            } else {
                while (true) {
                    skipSpace();
                    String key = readString();
                    skipSpace();
                    expect(':');
                    skipSpace();
                    String value = readValue();
                    // Null, object and array values are dropped here, and the rest of the file is
                    // still kept. Minecraft's Language reads the file with Gson and throws on a
                    // value that is not a JSON primitive instead.
                    if (value != null) {
                        members.put(key, value);
                    }
                    skipSpace();
                    char next = next();
                    if (next == '}') {
                        break;
                    }
                    if (next != ',') {
                        throw error("expected ',' or '}'");
                    }
                }
            }
            skipSpace();
            if (pos < text.length()) {
                throw error("unexpected text after the object");
            }
            return members;
        }

        /** A primitive value as text, or null for null, objects and arrays (which are read past). */
        private String readValue() {
            char c = peek();
            if (c == '"') {
                return readString();
            }
            if (c == '{' || c == '[') {
                skipNested();
                return null;
            }
            int start = pos;
            while (pos < text.length() && ",}] \t\r\n".indexOf(text.charAt(pos)) < 0) {
                pos++;
            }
            String word = text.substring(start, pos);
            if (word.equals("null")) {
                return null;
            }
            if (word.equals("true") || word.equals("false") || word.matches("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?")) {
                return word;
            }
            throw error("unexpected value '" + word + "'");
        }

        private void skipNested() {
            char open = next();
            char close = open == '{' ? '}' : ']';
            while (true) {
                skipSpace();
                if (peek() == close) {
                    pos++;
                    return;
                }
                if (open == '{') {
                    readString();
                    skipSpace();
                    expect(':');
                    skipSpace();
                }
                readValue();
                skipSpace();
                char next = next();
                if (next == close) {
                    return;
                }
                if (next != ',') {
                    throw error("expected ',' or '" + close + "'");
                }
            }
        }

        private String readString() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char c = next();
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char escaped = next();
                switch (escaped) {
                    case '"', '\\', '/' -> out.append(escaped);
                    case 'b' -> out.append('\b');
                    case 'f' -> out.append('\f');
                    case 'n' -> out.append('\n');
                    case 'r' -> out.append('\r');
                    case 't' -> out.append('\t');
                    case 'u' -> {
                        if (pos + 4 > text.length()) {
                            throw error("short \\u escape");
                        }
                        try {
                            out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException e) {
                            throw error("bad \\u escape");
                        }
                        pos += 4;
                    }
                    default -> throw error("bad escape \\" + escaped);
                }
            }
        }

        private void skipSpace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        private char peek() {
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            return text.charAt(pos);
        }

        private char next() {
            char c = peek();
            pos++;
            return c;
        }

        private void expect(char wanted) {
            if (next() != wanted) {
                throw error("expected '" + wanted + "'");
            }
        }

        private IllegalArgumentException error(String message) {
            return new IllegalArgumentException(message + " at offset " + pos);
        }
    }
}
