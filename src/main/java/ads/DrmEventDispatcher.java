package ads;

/** Hands DRM events to its listener. */
public final class DrmEventDispatcher
{
    /**
     * Fixed at construction; every event from this dispatcher reaches this one listener.
     */
    public final DrmEventListener listener;

    public DrmEventDispatcher(final DrmEventListener listener) {
        this.listener = listener;
    }
}
