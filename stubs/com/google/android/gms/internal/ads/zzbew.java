// A small working replacement of a class of the maker's library: an ad error.
package com.google.android.gms.internal.ads;

public final class zzbew
{
    public final int a;
    public final String b;
    public final String c;

    public zzbew(final int a, final String b, final String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
