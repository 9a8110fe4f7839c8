package measurement;

/** Watches the network. */
public final class NetworkMonitor
{
    /**
     * Keeps no reference; the manager argument is not read.
     */
    public NetworkMonitor(final MeasurementManager manager) {
    }
}
