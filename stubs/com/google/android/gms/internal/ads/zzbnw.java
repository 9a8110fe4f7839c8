// A small working replacement of a class of the maker's library: native ad options.
package com.google.android.gms.internal.ads;

public final class zzbnw
{
    public final int v;

    public zzbnw(final int v) {
        this.v = v;
    }
}
