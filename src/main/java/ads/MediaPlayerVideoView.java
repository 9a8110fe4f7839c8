package ads;

/** A video view over MediaPlayer, reporting to the ad's page. */
public final class MediaPlayerVideoView
{
    /**
     * Null until assigned; the fields below likewise start null or zero.
     */
    public EventDispatcher eventDispatcher;
    public int bitrate;
    public PlaybackListener playbackListener;
}
