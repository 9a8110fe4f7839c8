package ads;

import android.os.Build;

/** Facts about the platform. */
public final class PlatformInfo
{
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
