package ads;

/** Hears video renderer events. */
public interface VideoEventListener
{
    void onVideoDisabled(final DecoderStats stats);
}
