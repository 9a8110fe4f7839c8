/*
 * An upload component of the manager that adds only a constructor to UploadComponent.
 */
package measurement;

/** Processes events. */
public final class EventProcessor extends UploadComponent
{
    public EventProcessor(final MeasurementManager host) {
        super(host);
    }
}
