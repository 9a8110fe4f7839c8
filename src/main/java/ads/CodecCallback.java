/*
 * Records a MediaCodec's asynchronous callbacks: available input and output buffer indexes queue
 * in arrival order, and codec or internal errors are kept for a reader. Callbacks and
 * setInternalError write under the one lock object, and readers of the queues and error fields
 * hold that lock too.
 */
package ads;

import android.media.MediaCodec;
import android.media.MediaFormat;
import java.util.ArrayDeque;

/** Keeps a codec's free buffer indexes and errors. */
public final class CodecCallback extends MediaCodec.Callback
{
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();
    public MediaCodec.CodecException error;
    public IllegalStateException internalError;

    @Override
    public final void onInputBufferAvailable(final MediaCodec codec, final int index) {
        synchronized (this.lock) {
            this.inputBuffers.add(index);
        }
    }

    @Override
    public final void onOutputBufferAvailable(final MediaCodec codec, final int index, final MediaCodec.BufferInfo info) {
        // Only the index is queued; the BufferInfo's size, offset and timestamp are not stored.
        synchronized (this.lock) {
            this.outputBuffers.add(index);
        }
    }

    /**
     * Format changes are ignored, so no output format is recorded here.
     */
    @Override
    public final void onOutputFormatChanged(final MediaCodec codec, final MediaFormat format) {
    }

    @Override
    public final void onError(final MediaCodec codec, final MediaCodec.CodecException e) {
        synchronized (this.lock) {
            // A later error overwrites an earlier one, so only the latest is kept.
            this.error = e;
        }
    }

    public final void setInternalError(final IllegalStateException e) {
        synchronized (this.lock) {
            this.internalError = e;
        }
    }

    // Callers hold the lock.
    public final void flushInternal() {
        // Drops every queued index, since after a codec flush the buffer indexes handed out before
        // it are no longer valid.
        this.inputBuffers.clear();
        this.outputBuffers.clear();
    }
}
