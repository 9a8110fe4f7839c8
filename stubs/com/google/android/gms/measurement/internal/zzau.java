// A small working replacement of a class of the maker's library: an event (a name, b params, c origin, d time).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public record zzau(String a, Bundle b, String c, long d)
{
}
