package tasks;

/** Work that runs on a finished task and gives the next task's result. */
public interface ContinuationFunction
{
    /**
     * An ExecutionWrappedException around an Exception passes that Exception on. Around an Error,
     * the wrapper itself is passed on.
     */
    Object then(final BaseTask task) throws Exception;
}
