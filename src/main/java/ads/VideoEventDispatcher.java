package ads;

/** Hands video renderer events to its listener. */
public final class VideoEventDispatcher
{
    /**
     * Fixed at construction; every event from this dispatcher reaches this one listener.
     */
    public final VideoEventListener listener;

    public VideoEventDispatcher(final VideoEventListener listener) {
        this.listener = listener;
    }
}
