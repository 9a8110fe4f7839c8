/*
 * Adapts a plain Executor to the ListeningExecutor type by passing each task straight to it;
 * AdExecutors.BACKGROUND wraps a cached thread pool this way.
 */
package ads;

import java.util.concurrent.Executor;

/** A ListeningExecutor over a plain executor. */
public final class ExecutorWrapper implements ListeningExecutor
{
    public final Executor executor;

    public ExecutorWrapper(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(final Runnable task) {
        this.executor.execute(task);
    }
}
