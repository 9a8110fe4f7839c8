/*
 * Tests that TaskRunnable, built from a target and an argument and run directly on the test
 * thread, takes effect for each target: it publishes a user agent, loads HTML, starts a script
 * engine, dispatches gmsg messages, posts work off-thread and evaluates active-view updates.
 * Results are checked through Robolectric shadows of the web views, the log and waiting threads.
 */
package ads.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.*;
import android.content.Context;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Jobs 0, 5, 6, 10, 11, 12: web views, messages, background pool. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJobsTest
{
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kind0PublishesUserAgentToWaiter() throws Exception {
        final UserAgentProvider provider = new UserAgentProvider();
        final FutureTask<String> waiter = new FutureTask<>(provider::getUserAgent);
        final Thread t = new Thread(waiter);
        t.start();
        // Spins until the waiter thread parks inside getUserAgent, so the publish below happens
        // while a caller is already blocked; the loop also ends if that thread finishes first.
        while (t.isAlive() && t.getState() != Thread.State.WAITING) {
            Thread.yield();
        }
        new TaskRunnable(provider, this.context).run();
        // The expected string comes from a fresh WebView's settings, not a fixed literal, and the
        // timed get fails with a TimeoutException instead of hanging if nothing is published.
        assertEquals(new WebView(this.context).getSettings().getUserAgentString(), waiter.get(5, TimeUnit.SECONDS));
    }

    @Test
    public void kind5LoadsHtml() {
        final WebView v = new WebView(this.context);
        new TaskRunnable(new HtmlLoader(v), "<p>").run();
        assertEquals("<p>", shadowOf(v).getLastLoadData().data);
    }

    @Test
    public void kind6StartsEngine() {
        final AdWebViewImpl v = new AdWebViewImpl(this.context);
        new TaskRunnable(new JsEngineFactory(), new JsEngine(v, "http://a.test/e")).run();
        assertTrue(v.getSettings().getJavaScriptEnabled());
        assertEquals("http://a.test/e", shadowOf(v).getLastLoadedUrl());
        // Feeds a gmsg result message to the client the engine uses; the query value "42" should
        // end up in the view's result field.
        v.webViewClient.handleGmsg(android.net.Uri.parse("gmsg://a/result?result=42"));
        assertEquals("42", v.result);
    }

    @Test
    public void kind10CallsHandlerOfPath() {
        final AdWebViewImpl v = new AdWebViewImpl(this.context);
        final Map<String, String> got = new HashMap<>();
        // The engine URL is empty because only the handler registration matters here; the handler
        // also checks it receives the same view.
        new JsEngine(v, "").registerHandler("/click", (w, p) -> {
            assertSame(v, w);
            got.putAll(p);
        });
        final GmsgReceiver receiver = new GmsgReceiver();
        receiver.webViewHolder.value = v;
        new TaskRunnable(receiver, "gmsg://a/click?x=1&y=two").run();
        // The query "x=1&y=two" should arrive as exactly two string entries.
        assertEquals(Map.of("x", "1", "y", "two"), got);
        got.clear();
        // No handler for the path, then no client: both only warn.
        new TaskRunnable(receiver, "gmsg://a/other?x=3").run();
        v.webViewClient = null;
        new TaskRunnable(receiver, "gmsg://a/click?x=4").run();
        assertTrue(got.isEmpty());
        // The two runs after the clear each add one entry to the log: the first has an unknown
        // path, the second has no client.
        assertEquals(2, ShadowLog.getLogsForTag(AdLog.TAG).size());
    }

    @Test
    public void kind11RunsInBackground() throws Exception {
        final Thread[] ran = new Thread[1];
        final CountDownLatch done = new CountDownLatch(1);
        new TaskRunnable(new TaskPoster(), () -> {
            ran[0] = Thread.currentThread();
            done.countDown();
        }).run();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // A successful await makes the write to ran[0] visible here, so the thread comparison is
        // sound.
        assertNotSame(Thread.currentThread(), ran[0]);
    }

    @Test
    public void kind12EvaluatesActiveViewUpdate() throws Exception {
        final AdWebViewImpl v = new AdWebViewImpl(this.context);
        new TaskRunnable(new ActiveViewReporter(v), new JSONObject().put("visible", true)).run();
        assertEquals("AFMA_updateActiveView({\"visible\":true});", shadowOf(v).getLastEvaluatedJavascript());
    }

    @Test
    public void runWhenReadyWaitsForPageFinished() throws Exception {
        final AdWebViewImpl v = new AdWebViewImpl(this.context);
        final ActiveViewReporter r = new ActiveViewReporter(v);
        v.runWhenReady(new TaskRunnable(r, new JSONObject().put("n", 1)));
        // The page has not finished loading, so the job must still be queued.
        assertNull(shadowOf(v).getLastEvaluatedJavascript());
        // As the host would once the page is loaded.
        shadowOf(v).getWebViewClient().onPageFinished(v, "about:blank");
        assertEquals("AFMA_updateActiveView({\"n\":1});", shadowOf(v).getLastEvaluatedJavascript());
        // Once the page has finished, a new job runs at once instead of queueing.
        v.runWhenReady(new TaskRunnable(r, new JSONObject().put("n", 2)));
        assertEquals("AFMA_updateActiveView({\"n\":2});", shadowOf(v).getLastEvaluatedJavascript());
    }
}
