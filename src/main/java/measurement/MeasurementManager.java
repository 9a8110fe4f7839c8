/*
 * Owns the measurement components and the shared services they reach through getters: a
 * single-thread worker, logger, clock, event builder, consent map and service client. Construction
 * initializes the service client; initializeIfNeeded runs a TaskRunnable built from the manager
 * and its config whenever started is false, and startProcessing connects the client. Measurement
 * counts as on when the in-memory override says so, else by the persisted enabled preference,
 * which defaults to on.
 */
package measurement;

import ads.task.TaskRunnable;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs measurement on its worker thread. */
public final class MeasurementManager
{
    final ManagerConfig config;
    /**
     * Copied from the config once at construction; changing config.configProvider later does not
     * update it.
     */
    public ConfigProvider configProvider;
    public UploadTimer uploadTimer;
    public MeasurementDatabase database;
    public PersistedState persistedState;
    public SessionTracker sessionTracker;
    public UploadScheduler uploadScheduler;
    public EventProcessor eventProcessor;
    public NetworkMonitor networkMonitor;
    public int uploadComponentsStarted, uploadComponentsExpected;
    public boolean started;
    /**
     * MeasurementDatabase computes its expiry cutoff from this clock, so replacing it moves which
     * events count as expired.
     */
    public Clock clock = System::currentTimeMillis;
    // Null: as persisted, else on.
    Boolean enabled;
    final Scheduler scheduler = new Scheduler();
    final ConfigHolder configHolder = new ConfigHolder();
    /**
     * Not synchronized; getConsent returns null for an app with no stored consent.
     */
    final HashMap<String, ConsentSettings> consents = new HashMap<>();
    final Logger log = new Logger();
    final Utils utils = new Utils();
    /**
     * This initializer runs before the constructor body, so config and configProvider are still
     * null while ServiceClient is being built.
     */
    final ServiceClient serviceClient = new ServiceClient(this);

    public MeasurementManager(final ManagerConfig config) {
        this.config = config;
        this.configProvider = config.configProvider;
        // Runs after config is stored, so the client's initialize can reach the config through the
        // manager.
        this.serviceClient.initialize();
    }

    public final Scheduler getScheduler() {
        return this.scheduler;
    }

    public final ConfigHolder getConfigHolder() {
        return this.configHolder;
    }

    public final Logger getLog() {
        return this.log;
    }

    public final Clock getClock() {
        return this.clock;
    }

    public final Utils getUtils() {
        return this.utils;
    }

    public final ServiceClient getServiceClient() {
        return this.serviceClient;
    }

    public static final void requireInitialized(final UploadComponent component) {
        component.checkInitialized();
    }

    public final void initializeIfNeeded() {
        // Each call made while started is false builds and runs a new TaskRunnable on the caller's
        // thread.
        if (!this.started) {
            new TaskRunnable(this, this.config).run();
        }
    }

    public final void checkStarted() {
        // Throws IllegalStateException until started is true.
        if (!this.started) {
            throw new IllegalStateException("Not started");
        }
    }

    public final void startProcessing() {
        this.serviceClient.connect();
    }

    public final ConsentSettings getConsent(final String app) {
        return this.consents.get(app);
    }

    public final void setConsent(final String app, final ConsentSettings consent) {
        // Replaces any earlier consent stored for the same app.
        this.consents.put(app, consent);
    }

    public final void applyConsent(final zzp settings) {
        this.serviceClient.setConsent(settings);
    }

    public final boolean isEnabled() {
        // With enabled null and no stored preference this gives true; an override of false wins
        // over a persisted true, and persistedState must be set when enabled is null.
        return this.enabled != null ? this.enabled : this.persistedState.prefs.getBoolean("enabled", true);
    }

    /** The worker thread. */
    public static final class Scheduler implements Executor
    {
        /**
         * Set by the thread factory when the executor makes its worker, so it stays null until the
         * first task is submitted.
         */
        Thread thread;
        /**
         * A worker replaced after a task throws is created through the same factory, so thread
         * then names the new worker.
         */
        final Executor executor = Executors.newSingleThreadExecutor(r -> this.thread = new Thread(r));

        @Override
        public final void execute(final Runnable task) {
            this.executor.execute(task);
        }

        public final void checkOnWorkerThread() {
            // Before any task is submitted thread is null, so every caller fails this check.
            if (Thread.currentThread() != this.thread) {
                throw new IllegalStateException("Not on worker");
            }
        }
    }

    /** The log. */
    public static final class Logger
    {
        /**
         * Messages join the text and Arrays.toString of the arguments: log("x", 1, 2) writes "x[1,
         * 2]".
         */
        public final Level error = (m, a) -> Log.e("Measurement", m + Arrays.toString(a));
        public final Level verbose = (m, a) -> Log.v("Measurement", m + Arrays.toString(a));
    }

    /** A log level. */
    public interface Level
    {
        void log(String message, Object... args);
    }

    /** The time source. */
    public interface Clock
    {
        long currentTimeMillis();
    }

    /** Builds events. */
    public static final class Utils
    {
        public final zzau createEvent(final String appId, final String name, final Bundle params, final String origin, final long timestamp, final boolean check, final boolean copy) {
            // A null name gives null before any check or copy.
            if (name == null) {
                return null;
            }
            // With check set, the whole name must be an ASCII letter followed by word characters:
            // "ad_click" passes, "1st" and "" throw.
            if (check && !name.matches("[A-Za-z]\\w*")) {
                throw new IllegalArgumentException("Bad name: " + name);
            }
            // With copy set and params present the event gets a shallow Bundle copy, so later
            // changes to the caller's bundle do not reach it; otherwise the same bundle is passed.
            return new zzau(name, copy && params != null ? new Bundle(params) : params, origin, timestamp);
        }
    }
}
