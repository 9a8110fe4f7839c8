/*
 * Keeps measurement events in a SQLite table of names and timestamps and deletes those past their
 * age limit.
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;

/** The SQLite event store. */
public final class MeasurementDatabase extends UploadComponent
{
    public SQLiteDatabase db;

    public MeasurementDatabase(final MeasurementManager host) {
        super(host);
    }

    @Override
    public final void initialize() {
        // Needs host.config.context; mode 0 is Context.MODE_PRIVATE, and the table is created only
        // if absent, before the base initialization runs.
        this.db = this.host.config.context.openOrCreateDatabase("measurement.db", 0, null);
        this.db.execSQL("CREATE TABLE IF NOT EXISTS events(name, timestamp INTEGER)");
        super.initialize();
    }

    /**
     * With the clock at 6,000,000,000 ms, rows with timestamp below 816,000,000 are deleted;
     * calling this before initialize throws, as db is still null.
     */
    public final void deleteExpiredData() {
        // Events live 60 days.
        this.db.delete("events", "timestamp < ?", new String[] {Long.toString(this.host.getClock().currentTimeMillis() - 5184000000L)});
    }
}
