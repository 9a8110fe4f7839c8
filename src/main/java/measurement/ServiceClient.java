/*
 * Forwards measurement calls to the bound service by wrapping each one in a Runnable on the
 * pending list. A call made while bound drains the whole list at once. Otherwise it starts a bind,
 * unless the handler's connecting flag shows one is already under way, and the list waits.
 * ServiceConnectionHandler owns that flag and passes the binder to a task on the host's scheduler.
 * onServiceConnected then sends the host's enabled state straight to the service, outside the
 * queue.
 */
package measurement;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzp;
import java.util.ArrayList;

/** Calls the service, queued until bound. */
public final class ServiceClient extends UploadComponent
{
    public MeasurementService service;
    final ServiceConnectionHandler connection = new ServiceConnectionHandler();
    final ArrayList<Runnable> pending = new ArrayList<>();

    public ServiceClient(final MeasurementManager host) {
        super(host);
        this.connection.client = this;
    }

    public final boolean isConnected() {
        return this.service != null;
    }

    public final void connect() {
        this.connection.connecting = true;
        final Context context = this.host.config.context;
        context.bindService(new Intent().setClassName(context, "measurement.Service"), this.connection, Context.BIND_AUTO_CREATE);
    }

    public final void clearConditionalProperty(final zzab property) {
        this.call(() -> this.service.clearConditionalProperty(property));
    }

    public final void setConsent(final zzp app) {
        this.call(() -> this.service.setConsent(app));
    }

    public final void setMeasurementEnabled(final boolean enabled) {
        this.call(() -> this.service.setMeasurementEnabled(enabled));
    }

    /**
     * Adding before the check keeps call order: when bound, this task runs after any tasks queued
     * earlier.
     */
    private void call(final Runnable task) {
        this.pending.add(task);
        if (this.isConnected()) {
            this.processPendingTasks();
        } else if (!this.connection.connecting) {
            this.connect();
        }
    }

    public final void onServiceConnected() {
        this.service.setMeasurementEnabled(this.host.isEnabled());
    }

    public final void processPendingTasks() {
        this.pending.forEach(Runnable::run);
        this.pending.clear();
    }
}
