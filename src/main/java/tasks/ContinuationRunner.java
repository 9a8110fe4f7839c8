package tasks;

/** A continuation and the task that receives its outcome. */
public final class ContinuationRunner
{
    public final ContinuationFunction continuation;
    public final ResultTask resultTask;

    /**
     * resultTask takes the continuation's outcome, or is canceled when the source was canceled.
     */
    public ContinuationRunner(final ContinuationFunction continuation, final ResultTask resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }
}
