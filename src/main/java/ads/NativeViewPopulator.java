/*
 * Places a native ad's views: it sets the attribution label's corner, swaps the primary or
 * fallback media web view into a container, and records the container chosen for media. In this
 * class the asset fields are read and written only while holding the NativeAdAssets object's lock.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.google.android.gms.internal.ads.zzbnw;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

/** Fills a native ad's bound views from its assets. */
public final class NativeViewPopulator
{
    public final AdConfig adConfig = new AdConfig();
    public final NativeAdAssets assets = new NativeAdAssets();
    public zzbnw adOptions;
    public Executor executor;
    public Supplier<NativeAdImage> imageSource;

    public static final void applyAttributionPosition(final RelativeLayout.LayoutParams params, final int position) {
        // Positions map to corners: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; any
        // other value falls to top-right.
        params.addRule(position == 2 || position == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(position == 0 || position == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    public final boolean attachMediaView(final ViewGroup container, final boolean primary) {
        final View view;
        synchronized (this.assets) {
            // The cast expects the stored AdWebView to be a View, as AdWebViewImpl is; another
            // kind throws ClassCastException.
            view = (View)(primary ? this.assets.getMediaWebView() : this.assets.fallbackMediaWebView);
        }
        // Returns false and leaves the container untouched when the chosen web view has not been
        // set.
        if (view == null) {
            return false;
        }
        // Clears the container first so the media view becomes its only child; if that view still
        // sits in another parent, addView throws IllegalStateException.
        container.removeAllViews();
        container.addView(view);
        return true;
    }

    public final void keepMediaContainer(final ViewGroup container) {
        synchronized (this.assets) {
            this.assets.mediaContainer = container;
        }
    }

    /** The ad's config. */
    public static final class AdConfig
    {
        public boolean has;
        public boolean allows;

        public final boolean hasAttributionContainer() {
            return this.has;
        }

        public final boolean allowsAttributionContainer() {
            return this.allows;
        }
    }
}
