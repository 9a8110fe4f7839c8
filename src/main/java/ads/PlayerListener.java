package ads;

/** Hears a video player's events. */
public interface PlayerListener
{
    void onSurfaceChanged();
}
