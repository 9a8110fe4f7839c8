package ads;

import java.util.concurrent.Executor;

/** An executor of the ad code. */
public interface ListeningExecutor extends Executor
{
}
