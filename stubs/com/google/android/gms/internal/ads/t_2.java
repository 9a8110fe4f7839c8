// A small working replacement of a class of the maker's library: makes zzbew.
package com.google.android.gms.internal.ads;

import mediation.AdErrorInfo;

public final class t_2
{
    public static final zzbew b(final AdErrorInfo info) {
        return new zzbew(info.code, info.message, info.domain);
    }
}
