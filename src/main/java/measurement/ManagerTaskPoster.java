package measurement;

/** Posts work for a manager. */
public final class ManagerTaskPoster
{
    public MeasurementManager manager;
}
