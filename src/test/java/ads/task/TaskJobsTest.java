/*
 * Checks the two TaskRunnable pairings from the tasks package, run synchronously: a ResultTask
 * with a Callable, and a ContinuationRunner with a source task. Both helpers already assert that
 * the target completed, so each test checks only what it completed with.
 */
package ads.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

import tasks.BaseTask;
import tasks.ContinuationRunner;
import tasks.ExecutionWrappedException;
import tasks.ResultTask;

public class TaskJobsTest
{
    private static ResultTask call(final java.util.concurrent.Callable<?> callable) {
        final ResultTask task = new ResultTask();
        new TaskRunnable(task, callable).run();
        assertTrue(task.complete);
        return task;
    }

    private static ResultTask continueWith(final BaseTask source, final tasks.ContinuationFunction function) {
        final ResultTask result = new ResultTask();
        new TaskRunnable(new ContinuationRunner(function, result), source).run();
        assertTrue(result.complete);
        return result;
    }

    @Test
    public void callableCompletesTaskWithValueExceptionOrWrappedError() {
        assertEquals("value", call(() -> "value").result);
        final IOException checked = new IOException();
        // A checked exception is stored exactly as thrown.
        assertSame(checked, call(() -> { throw checked; }).exception);
        final Error error = new AssertionError();
        final Exception wrapped = call(() -> { throw error; }).exception;
        // An Error cannot go in the Exception field, so it becomes the cause of a plain
        // RuntimeException.
        assertEquals(RuntimeException.class, wrapped.getClass());
        assertSame(error, wrapped.getCause());
    }

    @Test
    public void continuationCancelsPassesResultAndUnwrapsExceptions() {
        final ResultTask canceled = new ResultTask();
        canceled.setCanceled();
        // A canceled source cancels the result without using the continuation's value.
        assertTrue(continueWith(canceled, task -> "unused").canceled);
        final ResultTask source = new ResultTask();
        source.setResult(2);
        // 2 plus 1 gives 3: the continuation reads the source's result, and its return value
        // becomes the new result.
        assertEquals(3, continueWith(source, task -> (Integer) task.result + 1).result);
        final IOException checked = new IOException();
        // An ExecutionWrappedException around an Exception is unwrapped to that exception.
        assertSame(checked, continueWith(source, task -> { throw new ExecutionWrappedException(checked); }).exception);
        final ExecutionWrappedException aroundError = new ExecutionWrappedException(new AssertionError());
        // Around a cause that is not an Exception, the wrapper itself is stored.
        assertSame(aroundError, continueWith(source, task -> { throw aroundError; }).exception);
    }
}
