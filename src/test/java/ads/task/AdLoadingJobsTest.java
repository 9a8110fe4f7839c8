/*
 * Runs ad-loading and stream-copy jobs through TaskRunnable synchronously on the test thread and
 * checks each job's visible effect. Results reach the got list through method-reference listeners.
 * The cases where the listener throws RemoteException check that the exception does not escape
 * run. The copy helper feeds a 3000-byte buffer into a temp file through a ParcelFileDescriptor
 * and counts closes on the input stream.
 */
package ads.task;

import static org.junit.Assert.*;

import ads.*;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzbew;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import mediation.AdErrorInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdLoadingJobsTest
{
    final List<Object> got = new ArrayList<>();
    final zzbew error = new zzbew(1, "m", "d");
    static final byte[] BYTES = new byte[3000];
    int closed;

    @Test
    public void requestJobRunsNothing() {
        // The test passes only if running this pairing throws nothing; there is no other check.
        new TaskRunnable(new AdRequestHandler(), new AdRequestCallback()).run();
    }

    @Test
    public void mediationErrorReachesListener() {
        final MediationListenerWrapper wrapper = new MediationListenerWrapper();
        wrapper.listener = got::add;
        new TaskRunnable(wrapper, new AdErrorInfo(3, "m", "d")).run();
        final zzbew e = (zzbew)got.get(0);
        // The joined string "3 m d" shows that code, message and domain all reach the listener, in
        // that order.
        assertEquals("3 m d", e.a + " " + e.b + " " + e.c);
        // A listener that throws must not break run; instead the first "Ads" log line must start
        // with "#007".
        wrapper.listener = x -> { throw new RemoteException(); };
        new TaskRunnable(wrapper, new AdErrorInfo(0, "", "")).run();
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("#007"));
    }

    @Test
    public void responseReachesListener() {
        new TaskRunnable(new ResponseSupplier("ok"), got::add).run();
        assertEquals("ok", got.get(0));
        // No assertion here: a throwing listener must simply not surface from run.
        new TaskRunnable(new ResponseSupplier("x"), x -> { throw new RemoteException(); }).run();
    }

    @Test
    public void loadFailuresReachLoadListeners() {
        final RewardedAdLoader rewarded = new RewardedAdLoader();
        rewarded.config.listeners.loadListener = got::add;
        new TaskRunnable(rewarded, error).run();
        final BannerAdLoader banner = new BannerAdLoader();
        banner.config.listener = got::add;
        new TaskRunnable(banner, error).run();
        // Both loaders deliver the error to their own load listener, rewarded first, as the list
        // order shows.
        assertEquals(List.of(error, error), got);
    }

    // Job 18 to a new file; both streams end closed.
    private File copy(final String mode) throws IOException {
        final File file = File.createTempFile("ads", null);
        // parseMode turns "w" or "r" into open flags; with "r" the descriptor is read-only, so
        // writing to it fails.
        final ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        // Reset because copy runs twice per test and each run must close the input exactly once.
        closed = 0;
        // The anonymous stream counts close calls instead of closing anything.
        new TaskRunnable(new FilterInputStream(new ByteArrayInputStream(BYTES)) {
            @Override
            public void close() {
                closed++;
            }
        }, descriptor).run();
        assertEquals(1, closed);
        // The descriptor itself must end closed, so its FileDescriptor reports invalid.
        assertFalse(descriptor.getFileDescriptor().valid());
        return file;
    }

    @Test
    public void inputIsCopiedIntoDescriptorFile() throws IOException {
        // In "w" mode the file must hold exactly the 3000 source bytes.
        assertArrayEquals(BYTES, Files.readAllBytes(copy("w").toPath()));
        // A write error ends it quietly.
        copy("r");
    }
}
