package ads;

import android.content.Context;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/** The ad's web view: messages become script calls, and work waits for the page to load. */
public final class AdWebViewImpl extends WebView implements AdWebView
{
    public AdWebViewClient webViewClient;
    public String result;
    // Work asked for before the page finished.
    final List<Runnable> pending = new ArrayList<>();
    boolean ready;

    public AdWebViewImpl(final Context context) {
        super(context);
        this.webViewClient = new AdWebViewClient(this);
        setWebViewClient(this.webViewClient);
    }

    @Override
    public final void sendMessage(final String name, final JSONObject message) {
        // Builds name(json): f with {"a":1} runs f({"a":1}); and the script's result is not read.
        evaluateJavascript(name + "(" + message + ");", null);
    }

    @Override
    public final void runWhenReady(final Runnable task) {
        // Ready never goes back to false, so once set, work is never queued again.
        synchronized (this.pending) {
            if (!this.ready) {
                this.pending.add(task);
                return;
            }
        }
        // Runs on the caller's thread, outside the lock, so it can overtake queued work another
        // thread is still running.
        task.run();
    }

    // Runs the queued work outside the lock, so it may queue more.
    final void setReady() {
        // Queued work runs in the order it was asked for.
        final List<Runnable> tasks;
        synchronized (this.pending) {
            this.ready = true;
            tasks = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (final Runnable task : tasks) {
            task.run();
        }
    }
}
