// A small working replacement of a class of the maker's library: a conditional user property (a app, b origin, c property, d created, e active, f trigger, h timeout, j ttl; g, i, k events).
package com.google.android.gms.measurement.internal;

public record zzab(String a, String b, zzks c, long d, boolean e, String f, zzau g, long h, zzau i, long j, zzau k)
{
}
