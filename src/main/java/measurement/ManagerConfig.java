package measurement;

import android.content.Context;

/** What a manager is built with. */
public final class ManagerConfig
{
    /**
     * MeasurementDatabase opens its file through this context.
     */
    public Context context;
    public ConfigProvider configProvider;
}
