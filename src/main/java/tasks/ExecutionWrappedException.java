package tasks;

/** Carries a continuation's failure through code that only throws unchecked exceptions. */
public final class ExecutionWrappedException extends RuntimeException
{
    /**
     * Wraps any Throwable, including an Error.
     */
    public ExecutionWrappedException(final Throwable cause) {
        super(cause);
    }
}
