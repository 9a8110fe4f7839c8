/*
 * Routes gmsg URIs from an ad page to handlers keyed by the URI path, and marks the owning view
 * ready once its page finishes loading. JsEngine.registerHandler fills the concurrent handler map,
 * and handleGmsg turns the query into a name-to-value map before calling the matching handler with
 * the view.
 */
package ads;

import ads.task.AdLog;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ad web view's client: passes gmsg messages to the handler of their path. */
public final class AdWebViewClient extends WebViewClient
{
    final AdWebViewImpl view;
    final Map<String, GmsgHandler> handlers = new ConcurrentHashMap<>();

    AdWebViewClient(final AdWebViewImpl view) {
        this.view = view;
    }

    public final void handleGmsg(final Uri uri) {
        final GmsgHandler handler = this.handlers.get(uri.getPath());
        if (handler == null) {
            AdLog.warn("No GMSG handler for " + uri.getPath());
            return;
        }
        // A query name given twice keeps only its first value, since getQueryParameter returns the
        // first match.
        final Map<String, String> params = new HashMap<>();
        for (final String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        handler.onGmsg(this.view, params);
    }

    @Override
    public final void onPageFinished(final WebView webView, final String url) {
        // Runs all work queued through runWhenReady before the page had loaded.
        this.view.setReady();
    }
}
