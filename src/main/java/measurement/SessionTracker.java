/*
 * Adds nothing beyond UploadComponent, whose constructor counts it as expected.
 */
package measurement;

/** Tracks sessions. */
public final class SessionTracker extends UploadComponent
{
    public SessionTracker(final MeasurementManager host) {
        super(host);
    }
}
