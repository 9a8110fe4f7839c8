/*
 * Keeps state in the "measurement" shared preferences file that initialize opens; FirstOpenTime
 * reads and writes one long key there. prefs stays null until initialize runs, so FirstOpenTime
 * must not be used before that.
 */
package measurement;

import android.content.SharedPreferences;

/** State kept in SharedPreferences. */
public final class PersistedState extends UploadComponent
{
    public SharedPreferences prefs;
    public final FirstOpenTime firstOpenTime = new FirstOpenTime();

    public PersistedState(final MeasurementManager host) {
        super(host);
    }

    @Override
    public final void initialize() {
        this.prefs = this.host.config.context.getSharedPreferences("measurement", 0);
        super.initialize();
    }

    /** 0 until set. */
    public final class FirstOpenTime
    {
        public final long get() {
            return prefs.getLong("first_open_time", 0L);
        }

        public final void set(final long time) {
            // commit writes to storage before returning.
            prefs.edit().putLong("first_open_time", time).commit();
        }
    }
}
