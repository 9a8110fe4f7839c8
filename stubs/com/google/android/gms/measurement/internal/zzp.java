// A small working replacement of a class of the maker's library: an app (r package, M consent).
package com.google.android.gms.measurement.internal;

public final class zzp
{
    public String r;
    public String M;
}
