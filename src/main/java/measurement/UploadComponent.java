/*
 * Construction raises the host's expected-component count, and initialize raises its started
 * count. checkInitialized throws until initialize has run, so subclasses that override initialize
 * must call super.
 */
package measurement;

/** A manager part, counted at startup. */
public abstract class UploadComponent
{
    public final MeasurementManager host;
    boolean initialized;

    UploadComponent(final MeasurementManager host) {
        this.host = host;
        host.uploadComponentsExpected++;
    }

    public void initialize() {
        this.initialized = true;
        this.host.uploadComponentsStarted++;
    }

    public final void checkOnWorkerThread() {
        this.host.getScheduler().checkOnWorkerThread();
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
