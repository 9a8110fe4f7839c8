package ads;

import ads.task.TaskRunnable;

/** Renders a native ad into the views the app binds. */
public final class NativeAdRenderer
{
    public final NativeViewPopulator populator;

    public NativeAdRenderer(final NativeViewPopulator populator) {
        this.populator = populator;
    }

    public final void onViewsBound(final NativeAdViewHolder holder) {
        // Runs at once on the caller's thread rather than being posted.
        new TaskRunnable(this.populator, holder).run();
    }
}
