/*
 * Applies the app's measurement on/off choice to the manager, its stored preference and the
 * service client.
 */
package measurement;

/** The app-facing calls. */
public final class MeasurementApi extends UploadComponent
{
    public MeasurementApi(final MeasurementManager host) {
        super(host);
    }

    public final void setMeasurementEnabled(final Boolean enabled, final boolean persist) {
        // The in-memory override is set first so isEnabled reflects it without persisting; with
        // persist set, a null enabled throws, as putBoolean unboxes it.
        this.host.enabled = enabled;
        if (persist) {
            this.host.persistedState.prefs.edit().putBoolean("enabled", enabled).commit();
        }
        this.host.getServiceClient().setMeasurementEnabled(enabled);
    }
}
