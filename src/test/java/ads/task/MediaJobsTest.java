/*
 * Checks media-related TaskRunnable jobs under Robolectric, each run synchronously on the test
 * thread. Page stands in for an ad web view and records every sendMessage as a name plus JSON, so
 * a whole event sequence compares as one string. Two shadows widen what Robolectric models: Track
 * returns each TrackInfo's stored format, and Codec can make MediaCodec start fail through a
 * static switch.
 */
package ads.task;

import static org.junit.Assert.*;

import ads.*;
import android.media.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest
{
    /**
     * The list itself is the record; runWhenReady drops the task, so nothing queued for readiness
     * ever runs.
     */
    static final class Page extends ArrayList<String> implements AdWebView
    {
        public void sendMessage(String name, org.json.JSONObject message) {
            add(name + message);
        }

        public void runWhenReady(Runnable task) {
        }
    }

    // Gives all tracks their format.
    @Implements(MediaPlayer.TrackInfo.class)
    public static class Track
    {
        /**
         * Robolectric injects the TrackInfo being shadowed, so its private mFormat can be read by
         * reflection.
         */
        @RealObject Object real;

        @Implementation
        public MediaFormat getFormat() {
            return ReflectionHelpers.getField(real, "mFormat");
        }
    }

    // Codecs that can't start.
    @Implements(MediaCodec.class)
    public static class Codec extends ShadowMediaCodec
    {
        /**
         * Static so a test can switch it for a codec that Robolectric creates; it is read on every
         * start.
         */
        static boolean broken;

        @Implementation
        protected void native_start() {
            if (broken) {
                throw new IllegalStateException("no");
            }
            // When not broken, start falls through to Robolectric's normal behavior.
            super.native_start();
        }
    }

    @Test
    public void releasesTracks() {
        var r = new TrackRegistry();
        var holder = new LoaderHolder();
        holder.loadable = "x";
        for (int id = 1; id < 3; id++) {
            r.tracks.put(id, new TrackRegistry.Track());
            // Tracks 1 and 2 each get one sample equal to their id.
            r.tracks.get(id).samples.add(id);
        }
        new TaskRunnable(r, holder).run();
        // The job must null the holder's loadable and empty every track's samples; "null[][]"
        // checks all three at once.
        assertEquals("null[][]", holder.loadable + "" + r.tracks.get(1).samples + r.tracks.get(2).samples);
    }

    @Test
    @Config(shadows = Track.class)
    public void metadataWithFlag() throws Exception {
        var video = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        video.setFloat("frame-rate", 29.5f);
        video.setInteger("bitrate", 8000);
        // TrackInfo has no public constructor, so the (int, MediaFormat) one is opened by
        // reflection.
        var track = MediaPlayer.TrackInfo.class.getDeclaredConstructor(int.class, MediaFormat.class);
        track.setAccessible(true);
        MediaPlayer.TrackInfo[] tracks = { track.newInstance(1, video), track.newInstance(2, MediaFormat.createAudioFormat("audio/opus", 48000, 2)) };
        var player = new MediaPlayer() {
            public TrackInfo[] getTrackInfo() {
                return tracks;
            }
        };
        // Runs once with reporting off and once with it on, each with a fresh page and view.
        for (boolean on : List.of(false, true)) {
            var page = new Page();
            var view = new MediaPlayerVideoView();
            view.eventDispatcher = new EventDispatcher(page);
            view.playbackListener = new PlaybackEventHandler(view.eventDispatcher);
            FlagRegistry.instance.values.set(AdFlags.videoMetadataReporting, on);
            new TaskRunnable(view, player).run();
            // Off: only onPreparedEvent, and the bitrate stays 0. On: a metadata event comes
            // first, with mime, frame rate, bit rate and resolution from the video track and mime
            // from the audio track, and the view keeps bitrate 8000.
            assertEquals(on ? """
                [onMetadataEvent{"videoMime":"video\\/avc","frameRate":"29.5","bitRate":"8000",\
                "resolution":"1280x720","audioMime":"audio\\/opus"}, onPreparedEvent{}]8000""" : "[onPreparedEvent{}]0", page + "" + view.bitrate);
        }
    }

    @Test
    public void handsValuesOn() {
        var page = new Page();
        new TaskRunnable(new EventDispatcher(page), Map.of("n", 1)).run();
        // A map becomes an onGcacheInfoEvent carrying its JSON.
        assertEquals("[onGcacheInfoEvent{\"n\":1}]", page + "");
        var heard = new ArrayList<Object>();
        var player = new CachingVideoPlayer();
        player.listener = () -> heard.add("surface");
        var stats = new DecoderStats();
        var error = new Exception();
        // A null argument still fires the player's surface listener.
        new TaskRunnable(new SurfaceListener(player), null).run();
        new TaskRunnable(new AudioEventDispatcher(heard::add), "aac").run();
        new TaskRunnable(new VideoEventDispatcher(heard::add), stats).run();
        new TaskRunnable(new DrmEventDispatcher(heard::add), error).run();
        // Each dispatcher passes its value on to its listener, in run order.
        assertEquals(List.of("surface", "aac", stats, error), heard);
    }

    @Test
    @Config(shadows = Codec.class)
    public void codecStartsAfterLastFlush() throws Exception {
        var codec = MediaCodec.createByCodecName("c");
        var cb = new CodecCallback();
        var job = new TaskRunnable(cb, new CodecAdapter(codec));
        // Two flushes are pending, with one input buffer and one output buffer already reported.
        cb.pendingFlushCount = 2;
        cb.onInputBufferAvailable(codec, 1);
        cb.onOutputBufferAvailable(codec, 2, null);
        // First run: the buffers survive while a flush is still pending.
        job.run();
        assertEquals("[1][2]", "" + cb.inputBuffers + cb.outputBuffers);
        // Second run ends the last flush: the buffers clear, the codec is started so
        // dequeueInputBuffer gives 0, and no error is recorded.
        job.run();
        assertEquals("[][]0null", "" + cb.inputBuffers + cb.outputBuffers + codec.dequeueInputBuffer(0) + cb.internalError);
        cb.shutDown = true;
        // With the count already at 0, a run while shut down keeps it there.
        job.run();
        cb.shutDown = false;
        assertEquals(0, cb.pendingFlushCount);
        // A run with no flush pending records an internal error.
        job.run();
        assertNotNull(cb.internalError);
        cb.pendingFlushCount = 1;
        Codec.broken = true;
        // When the start itself throws, that exception is kept as internalError.
        job.run();
        assertEquals("no", cb.internalError.getMessage());
    }
}
