// Stand-in for Minecraft's RegistryEntry (yarn: registry.entry.RegistryEntry): a reference to a registered value.
package net.minecraft;

public interface class_6880<T> {
    /** value */
    T comp_349();

    /** Reference: an entry that holds its value. */
    class class_6883<T> implements class_6880<T> {
        private final T value;

        public class_6883(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }
    }
}
