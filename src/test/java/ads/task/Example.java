package ads.task;

import tasks.ContinuationRunner;
import tasks.ResultTask;

/** Runs a Callable into a ResultTask (the default kind), then a continuation on that task (kind 28). */
public final class Example
{
    public static void main(final String[] args) {
        final ResultTask first = new ResultTask();
        // Default kind: runs the Callable and stores 42 as first's result.
        new TaskRunnable(first, () -> 6 * 7).run();
        System.out.println("callable result: " + first.result);
        final ResultTask second = new ResultTask();
        // Kind 28: the continuation reads first.result, so second gets "continued from 42".
        new TaskRunnable(new ContinuationRunner(task -> "continued from " + task.result, second), first).run();
        System.out.println("continuation result: " + second.result);
    }
}
