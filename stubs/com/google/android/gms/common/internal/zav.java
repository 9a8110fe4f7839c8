// A small working replacement of a class of the maker's library: a resolve-account response.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public final class zav
{
    public final b_2 s;
    public final ConnectionResult t;

    public zav(final b_2 s, final ConnectionResult t) {
        this.s = s;
        this.t = t;
    }

    public final b_2 C() {
        return this.s;
    }
}
