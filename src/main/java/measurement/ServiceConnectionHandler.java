/*
 * Receives bind callbacks for ServiceClient. A connection posts a task carrying the binder, cast
 * to MeasurementService, onto the host's scheduler. A disconnect clears the client's service, so
 * later calls queue again.
 */
package measurement;

import ads.task.TaskRunnable;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The service connection. */
public final class ServiceConnectionHandler implements ServiceConnection
{
    public ServiceClient client;
    public boolean connecting;

    @Override
    public final void onServiceConnected(final ComponentName name, final IBinder binder) {
        // The client lives on the worker thread.
        this.client.host.getScheduler().execute(new TaskRunnable(this, (MeasurementService)binder));
    }

    @Override
    public final void onServiceDisconnected(final ComponentName name) {
        this.client.service = null;
    }
}
