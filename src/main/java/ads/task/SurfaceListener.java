package ads.task;

import ads.VideoPlayer;

/** Hears a video player's surface changes. */
public final class SurfaceListener
{
    /**
     * Fixed at construction; this listener serves one player.
     */
    public final VideoPlayer player;

    public SurfaceListener(final VideoPlayer player) {
        this.player = player;
    }
}
