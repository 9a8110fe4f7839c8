/*
 * Drives MeasurementManager jobs through its scheduler under Robolectric. bindService is wired to
 * a recording Service binder, so every call ServiceClient forwards appears in service.calls in
 * order. work posts a FutureTask and waits up to 9 seconds, so anything thrown on the worker
 * arrives wrapped in ExecutionException. Robolectric delivers bind callbacks on the main looper,
 * so each test decides when a pending connection completes by choosing when to idle it.
 */
package ads.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.database.DatabaseUtils;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.gms.measurement.internal.*;
import java.util.*;
import java.util.concurrent.*;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest
{
    /** The bound service; keeps the calls it gets. */
    static final class Service extends Binder implements MeasurementService
    {
        final List<Object> calls = new ArrayList<>();

        public void clearConditionalProperty(zzab p) { calls.add(p); }

        public void setConsent(zzp p) { calls.add(p); }

        public void setMeasurementEnabled(boolean p) { calls.add(p); }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final Service service = new Service();
    final ManagerConfig config = new ManagerConfig();
    {
        config.context = app;
        config.configProvider = new ConfigProvider() {};
        // JUnit builds a fresh instance per test, so each test gets a new recorder bound to this
        // component name.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "measurement.Service"), service);
    }

    /**
     * A FutureTask with a null result only carries completion or failure; get rethrows a task's
     * exception as ExecutionException and gives up after 9 seconds instead of hanging.
     */
    static void work(MeasurementManager m, Runnable task) throws Exception {
        var future = new FutureTask<Object>(task, null);
        m.getScheduler().execute(future);
        future.get(9, TimeUnit.SECONDS);
    }

    /**
     * Builds a manager and initializes it on the worker; with connect true, the bind completes
     * before the caller's next job.
     */
    MeasurementManager started(boolean connect) throws Exception {
        var m = new MeasurementManager(config);
        work(m, m::initializeIfNeeded);
        if (connect) {
            // Later jobs queue behind the bind callback.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return m;
    }

    ServiceConnectionHandler handler() {
        // Robolectric's record of bound connections; index 0 is the first bind made in the current
        // test.
        return (ServiceConnectionHandler)shadowOf(app).getBoundServiceConnections().get(0);
    }

    @Test
    public void startup27() throws Exception {
        var m = new MeasurementManager(config);
        m.clock = () -> 7L;
        // Run directly on the test thread, the startup job must throw IllegalStateException; run
        // through the scheduler, it succeeds.
        assertThrows(IllegalStateException.class, new TaskRunnable(m, config)::run);
        work(m, new TaskRunnable(m, config));
        // Startup leaves the manager started with a bind in progress.
        assertTrue(m.started && handler().connecting);
        // Six components built and six initialized, so every constructed UploadComponent ran
        // initialize.
        assertEquals(6, m.uploadComponentsStarted);
        assertEquals(6, m.uploadComponentsExpected);
        assertNotNull(m.uploadTimer);
        assertNotNull(m.networkMonitor);
        final long day = 86400000L;
        // Events are stamped at day 939 and day 941 in milliseconds. With the next clock at day
        // 1000, they are 61 and 59 days old, and startup keeps only 'new'.
        m.database.db.execSQL("INSERT INTO events VALUES ('old', ?), ('new', ?)", new Object[] {939 * day, 941 * day});
        var next = new MeasurementManager(config);
        next.clock = () -> 1000 * day;
        work(next, next::initializeIfNeeded);
        assertEquals("new", DatabaseUtils.stringForQuery(next.database.db, "SELECT group_concat(name) FROM events", null));
        // First-open time stays 7, the first manager's clock, so a second startup does not
        // overwrite it.
        assertEquals(7L, next.persistedState.firstOpenTime.get());
    }

    @Test
    public void connected26() throws Exception {
        // Not yet connected, so the property job queues its call and starts a bind.
        var m = started(false);
        var api = new MeasurementApi(m);
        api.initialize();
        var b = new Bundle();
        b.putString("name", "prop");
        work(m, new TaskRunnable(api, b));
        // Delivers the real bind callback for the recorder.
        shadowOf(Looper.getMainLooper()).idle();
        var other = new Service();
        // A second connection callback with a different binder must send that binder nothing.
        handler().onServiceConnected(null, other);
        // An empty job waits until the connection task posted on the worker has run.
        work(m, () -> {});
        assertTrue(other.calls.isEmpty());
        // The enabled flag arrives before the queued property, so the push on connection comes
        // ahead of the queue.
        assertEquals(true, service.calls.get(0));
        assertEquals("prop", ((zzab)service.calls.get(1)).c().b());
        assertEquals(2, service.calls.size());
    }

    @Test
    public void enable25() throws Exception {
        var m = started(true);
        // After the connection-time true, disabling through MeasurementApi sends false.
        work(m, new TaskRunnable(new MeasurementApi(m), false));
        assertFalse(m.isEnabled());
        assertEquals(Arrays.asList(true, false), service.calls);
        // A new manager on the same config starts disabled, so the setting outlives the first
        // manager.
        assertFalse(started(false).isEnabled());
    }

    @Test
    public void clearProperty24() throws Exception {
        var m = started(true);
        var api = new MeasurementApi(m);
        api.initialize();
        var params = new Bundle();
        var b = new Bundle();
        b.putString("name", "prop");
        b.putString("app_id", "app");
        b.putLong("creation_timestamp", 5L);
        b.putString("expired_event_name", "gone");
        b.putBundle("expired_event_params", params);
        // A bundle with name, app_id, creation_timestamp and an expired event yields one zzab sent
        // to the service.
        work(m, new TaskRunnable(api, b));
        var property = (zzab)service.calls.get(1);
        var expired = property.k();
        // Both 5L values come from the one creation_timestamp in the bundle.
        assertEquals(Arrays.asList("app", "prop", 5L, "gone", 5L), Arrays.asList(property.a(), property.c().b(), property.d(), expired.a(), expired.d()));
        // The expired event's params must be a different Bundle from the one passed in.
        assertNotSame(params, expired.b());
        b.putString("expired_event_name", "_gone");
        // With an underscore-prefixed expired event name, nothing reaches the service.
        work(m, new TaskRunnable(api, b));
        b.putString("expired_event_name", "gone");
        work(m, new TaskRunnable(api, false));
        // After disabling, the same valid bundle also sends nothing.
        work(m, new TaskRunnable(api, b));
        // Only the connection-time true, the first property and the disable remain.
        assertEquals(Arrays.asList(true, property, false), service.calls);
        b.putString("name", "");
        // An empty name fails on the worker with IllegalArgumentException, which work surfaces as
        // the cause of an ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, () -> work(m, new TaskRunnable(api, b))).getCause() instanceof IllegalArgumentException);
    }

    @Test
    public void consent23() throws Exception {
        var m = new MeasurementManager(config);
        var poster = new ManagerTaskPoster();
        poster.manager = m;
        var consent = new zzp();
        consent.r = "app";
        consent.M = "ad_storage=granted,analytics_storage=denied";
        work(m, new TaskRunnable(poster, consent));
        // Kept so the later lookup can be compared by identity.
        var first = m.getConsent("app");
        // Completes the bind that the first job started; no later step idles the looper, so
        // without this the service would see nothing.
        shadowOf(Looper.getMainLooper()).idle();
        // Reordering the same two settings still stores a new consent object, yet the service sees
        // consent only once after the connection-time true.
        consent.M = "analytics_storage=denied,ad_storage=granted";
        work(m, new TaskRunnable(poster, consent));
        assertNotSame(first, m.getConsent("app"));
        assertEquals(Arrays.asList(true, consent), service.calls);
    }
}
