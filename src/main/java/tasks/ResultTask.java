package tasks;

/** A task completed from outside: each setter stores its value and completes the task. */
public final class ResultTask extends BaseTask
{
    /**
     * No setter checks for an earlier completion, and none clears the other fields.
     */
    public final void setResult(final Object result) {
        this.result = result;
        this.complete = true;
    }

    public final void setException(final Exception exception) {
        this.exception = exception;
        this.complete = true;
    }

    public final void setCanceled() {
        this.canceled = true;
        this.complete = true;
    }
}
