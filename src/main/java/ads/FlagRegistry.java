/*
 * Holds one shared registry of flag values, where a flag reads as its set value or, if none is
 * set, its default.
 */
package ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The values set for flags. */
public final class FlagRegistry
{
    public static final FlagRegistry instance = new FlagRegistry();
    public final Values values = new Values();

    /** Set values, else defaults. */
    public static final class Values
    {
        /**
         * Keys compare by Flag identity, since Flag has no equals; ConcurrentHashMap rejects null,
         * so set(flag, null) throws.
         */
        private final Map<Flag<?>, Object> set = new ConcurrentHashMap<>();

        public final <T> T get(final Flag<T> flag) {
            final Object value = this.set.get(flag);
            return value == null ? flag.defaultValue : (T)value;
        }

        public final <T> void set(final Flag<T> flag, final T value) {
            this.set.put(flag, value);
        }
    }
}
