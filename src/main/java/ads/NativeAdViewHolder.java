/*
 * Collects the views an app binds to a native ad: a container, an overlay frame, a wrapped scale
 * type, and asset views registered under names. Tasks such as MediaViewTask register views here,
 * and findAssetView looks them up by the same name.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import dynamic.ObjectRef;
import java.util.HashMap;
import java.util.Map;

/** The views an app binds to a native ad, asset views by name. */
public final class NativeAdViewHolder
{
    private final View containerView;
    private final FrameLayout overlayFrame;
    private final ObjectRef scaleType;
    /**
     * Not synchronized; registering a name twice replaces the earlier view.
     */
    private final Map<String, View> assetViews = new HashMap<>();

    public NativeAdViewHolder(final View containerView, final FrameLayout overlayFrame, final ObjectRef scaleType) {
        this.containerView = containerView;
        this.overlayFrame = overlayFrame;
        this.scaleType = scaleType;
    }

    /**
     * Returns null for a name that was never registered.
     */
    public final View findAssetView(final String name) {
        return this.assetViews.get(name);
    }

    public final View getContainerView() {
        return this.containerView;
    }

    public final FrameLayout getOverlayFrame() {
        return this.overlayFrame;
    }

    public final void registerAssetView(final String name, final View view, final boolean clickable) {
        // The clickable setting is applied to the view itself before it is stored, so it holds
        // whether or not the view is later looked up.
        view.setClickable(clickable);
        this.assetViews.put(name, view);
    }

    /**
     * Returns a fixed name for the attribution asset.
     */
    public final String getAttributionAssetName() {
        return "3012";
    }

    public final ObjectRef getMediaScaleType() {
        return this.scaleType;
    }
}
