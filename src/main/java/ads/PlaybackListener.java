package ads;

/** Hears a video view's playback. */
public interface PlaybackListener
{
}
