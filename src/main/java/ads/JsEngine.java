package ads;

/** Runs ad scripts in a page of its own web view. */
public final class JsEngine
{
    final AdWebViewImpl view;
    final String pageUrl;

    public JsEngine(final AdWebViewImpl view, final String pageUrl) {
        this.view = view;
        this.pageUrl = pageUrl;
    }

    public final void registerHandler(final String path, final GmsgHandler handler) {
        // Register before start, since unknown paths are dropped; a repeated path replaces its
        // handler.
        this.view.webViewClient.handlers.put(path, handler);
    }

    public final void start() {
        // Enabled before loading so the page's scripts run.
        this.view.getSettings().setJavaScriptEnabled(true);
        this.view.loadUrl(this.pageUrl);
    }
}
