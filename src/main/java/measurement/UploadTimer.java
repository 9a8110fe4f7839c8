/*
 * Holds no state; the constructor ignores the manager it is given.
 */
package measurement;

/** Times uploads. */
public final class UploadTimer
{
    public UploadTimer(final MeasurementManager manager) {
    }
}
