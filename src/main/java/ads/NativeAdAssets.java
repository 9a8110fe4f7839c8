/*
 * Holds a native ad's views and attribution data, using the instance itself as lock: the getters
 * are synchronized, and NativeViewPopulator synchronizes on this object before touching fields
 * directly.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

/** A native ad's assets, guarded by its own lock. */
public final class NativeAdAssets
{
    public View attributionView;
    public AdWebView fallbackMediaWebView;
    public ViewGroup mediaContainer;
    public Object attributionInfo;
    public AdWebView mediaWebView;

    public final synchronized Object getAttributionInfo() {
        return this.attributionInfo;
    }

    public final synchronized AdWebView getMediaWebView() {
        return this.mediaWebView;
    }
}
