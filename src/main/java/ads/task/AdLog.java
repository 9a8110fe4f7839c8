/*
 * Writes ad log messages through android.util.Log at error, warning, or a level the caller picks.
 */
package ads.task;

import android.util.Log;

/** The ads log, written through android.util.Log under one tag. */
public final class AdLog
{
    static final String TAG = "Ads";

    public static final void error(final String message) {
        Log.e(TAG, message);
    }

    public static final void warn(final String message) {
        Log.w(TAG, message);
    }

    public static final void warnWithCause(final String message, final Throwable cause) {
        Log.w(TAG, message, cause);
    }

    /**
     * The level is an android.util.Log priority such as Log.WARN, and the message is always the
     * fixed remote-call text.
     */
    public static final void logAtLevel(final int level) {
        Log.println(level, TAG, "Remote call failed");
    }
}
