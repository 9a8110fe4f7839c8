package ads;

/** A video player that caches its media; counts the players made. */
public final class CachingVideoPlayer implements VideoPlayer
{
    public static int instanceCount;
    public PlayerListener listener;

    public CachingVideoPlayer() {
        CachingVideoPlayer.instanceCount++;
    }
}
