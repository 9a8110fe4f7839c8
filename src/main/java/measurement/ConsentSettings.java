/*
 * Parses a comma-separated consent string into a set of entries and reports whether it differs
 * from an earlier one.
 */
package measurement;

import java.util.Collections;
import java.util.HashSet;

/** Consent entries, as "ad_storage=granted,x=denied". */
public final class ConsentSettings
{
    final HashSet<String> entries = new HashSet<>();

    public static final ConsentSettings parse(final String text) {
        final ConsentSettings settings = new ConsentSettings();
        if (text != null && !text.isEmpty()) {
            // Entries are not trimmed, and order and duplicates are lost: "a,b" and "b,a,a" give
            // equal sets.
            Collections.addAll(settings.entries, text.split(","));
        }
        return settings;
    }

    public final boolean isChangeFrom(final ConsentSettings previous) {
        // A null previous counts as a change.
        return previous == null || !previous.entries.equals(this.entries);
    }
}
