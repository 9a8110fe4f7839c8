/*
 * Registers a container as a clickable media view asset in the holder when run.
 */
package ads.task;

import ads.NativeAdViewHolder;
import ads.NativeAssetNames;
import android.view.ViewGroup;

/** Registers the media container once its media view is ready. */
public final class MediaViewTask implements Runnable
{
    private final NativeAdViewHolder holder;
    private final ViewGroup container;

    public MediaViewTask(final NativeAdViewHolder holder, final ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void run() {
        // Uses the first entry of MEDIA_VIEW_ASSETS as the name; running again replaces the same
        // holder entry with this container.
        this.holder.registerAssetView(NativeAssetNames.MEDIA_VIEW_ASSETS.get(0), this.container, true);
    }
}
