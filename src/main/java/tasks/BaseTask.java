package tasks;

/** The state of a task: its result or exception, and whether it is complete or canceled. */
public abstract class BaseTask
{
    public Object result;
    public Exception exception;
    public boolean complete;
    /**
     * A canceled task is also complete; see ResultTask.setCanceled.
     */
    public boolean canceled;

    public final boolean isCanceled() {
        return this.canceled;
    }
}
