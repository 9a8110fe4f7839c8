// A small working replacement of a class of the maker's library: the sign-in response.
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public final class zak
{
    public final ConnectionResult s;
    public final zav t;

    public zak(final ConnectionResult s, final zav t) {
        this.s = s;
        this.t = t;
    }
}
