package ads;

/** Reports active view updates to the ad's web view. */
public final class ActiveViewReporter
{
    /**
     * Fixed at construction, so every update from one reporter goes to the same view.
     */
    public final AdWebView webView;

    public ActiveViewReporter(final AdWebView webView) {
        this.webView = webView;
    }
}
