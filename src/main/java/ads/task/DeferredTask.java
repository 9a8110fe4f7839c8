/*
 * Wraps work to run later as a Runnable; each constructor decides what that work is, and run()
 * performs it.
 */
package ads.task;

import ads.NativeViewPopulator;
import ads.TaskPoster;
import android.view.ViewGroup;

/** Work run later; one constructor per use. */
public final class DeferredTask implements Runnable
{
    private final Runnable work;

    /**
     * The poster is not kept; only the given runnable is run.
     */
    public DeferredTask(final TaskPoster poster, final Runnable runnable) {
        this.work = runnable;
    }

    public DeferredTask(final NativeViewPopulator populator, final ViewGroup container) {
        // The container is stored on the populator when the task runs, not when it is built.
        this.work = () -> populator.keepMediaContainer(container);
    }

    @Override
    public final void run() {
        this.work.run();
    }
}
