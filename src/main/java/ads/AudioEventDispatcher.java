package ads;

/** Hands audio renderer events to its listener. */
public final class AudioEventDispatcher
{
    /**
     * Fixed at construction; every event from this dispatcher reaches this one listener.
     */
    public final Listener listener;

    public AudioEventDispatcher(final Listener listener) {
        this.listener = listener;
    }

    /** Hears audio renderer events. */
    public interface Listener
    {
        void onDecoderReleased(final String decoderName);
    }
}
