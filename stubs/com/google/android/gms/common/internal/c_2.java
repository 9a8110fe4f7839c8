// A small working replacement of a class of the maker's library: its argument checks.
package com.google.android.gms.common.internal;

public final class c_2
{
    /** Returns the string, or throws IllegalArgumentException when it is null or empty. */
    public static String e(final String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("null or empty");
        }
        return value;
    }
}
