package ads;

import android.webkit.WebView;

/** Loads ad HTML into its web view. */
public final class HtmlLoader
{
    /**
     * Fixed at construction; all loading from this loader targets this view.
     */
    public final WebView webView;

    public HtmlLoader(final WebView webView) {
        this.webView = webView;
    }
}
