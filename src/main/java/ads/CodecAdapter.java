/*
 * Starts the wrapped MediaCodec when run, so the start can be handed to an executor or a thread
 * like any task.
 */
package ads;

import android.media.MediaCodec;

/** Drives one MediaCodec; run() starts it. */
public final class CodecAdapter implements Runnable
{
    public final MediaCodec codec;

    public CodecAdapter(final MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public final void run() {
        this.codec.start();
    }
}
