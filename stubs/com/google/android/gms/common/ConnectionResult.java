// A small working replacement of a class of the maker's library: a connection result.
package com.google.android.gms.common;

public final class ConnectionResult
{
    public final int b;

    public ConnectionResult(final int b) {
        this.b = b;
    }

    public final boolean isSuccess() {
        return this.b == 0;
    }

    @Override
    public final String toString() {
        return "ConnectionResult{code=" + this.b + "}";
    }
}
