/*
 * Only an UploadComponent; building one raises the host's expected count.
 */
package measurement;

/** Schedules uploads. */
public final class UploadScheduler extends UploadComponent
{
    public UploadScheduler(final MeasurementManager host) {
        super(host);
    }
}
