// A small working replacement of a class of the maker's library: a user property (b name, c time, d value, e origin).
package com.google.android.gms.measurement.internal;

public record zzks(String b, long c, Object d, String e)
{
}
