// A small working replacement of a class of the maker's library: an account accessor.
package com.google.android.gms.common.internal;

public final class b_2
{
}
