package ads;

import android.util.SparseArray;
import java.util.ArrayDeque;

/** The tracks of a media source by id. */
public final class TrackRegistry
{
    /**
     * SparseArray keys tracks by int id and has no locking.
     */
    public final SparseArray<Track> tracks = new SparseArray<>();

    /** One track, queuing its samples until they are read. */
    public static final class Track
    {
        public final ArrayDeque<Object> samples = new ArrayDeque<>();

        public final void release() {
            // Drops the queued samples; the track stays in the registry.
            this.samples.clear();
        }
    }
}
