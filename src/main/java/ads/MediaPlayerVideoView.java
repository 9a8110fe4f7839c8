package ads;

import java.util.HashMap;
import java.util.Map;

/** A video view over MediaPlayer, reporting to the ad's page. */
public final class MediaPlayerVideoView
{
    public static final Map<Integer, String> EVENT_NAMES = new HashMap<>();
    public EventDispatcher eventDispatcher;
    public int bitrate;
    public PlaybackListener playbackListener;

    static {
        final int[] codes = { -1004, -1007, -1010, -110, 1, 100, 200, 3, 700, 701, 702, 800, 801, 802, 901, 902 };
        final String[] names = { "IO", "MALFORMED", "UNSUPPORTED", "TIMED_OUT", "UNKNOWN", "SERVER_DIED",
            "NOT_VALID_FOR_PROGRESSIVE_PLAYBACK", "VIDEO_RENDERING_START", "VIDEO_TRACK_LAGGING", "BUFFERING_START",
            "BUFFERING_END", "BAD_INTERLEAVING", "NOT_SEEKABLE", "METADATA_UPDATE", "UNSUPPORTED_SUBTITLE",
            "SUBTITLE_TIMED_OUT" };
        for (int i = 0; i < codes.length; i++) {
            EVENT_NAMES.put(codes[i], names[i]);
        }
    }
}
