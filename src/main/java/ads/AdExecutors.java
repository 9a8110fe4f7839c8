package ads;

import java.util.concurrent.Executors;

/** The executors that ad work runs on. */
public final class AdExecutors
{
    /**
     * Cached pool: reuses an idle thread, else starts a new one, with no bound on their number.
     */
    public static final ListeningExecutor BACKGROUND = new ExecutorWrapper(Executors.newCachedThreadPool());
}
