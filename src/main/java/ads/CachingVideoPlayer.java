package ads;

/** A video player that caches its media. */
public final class CachingVideoPlayer implements VideoPlayer
{
    /**
     * Public and mutable; null until something assigns it.
     */
    public PlayerListener listener;
}
