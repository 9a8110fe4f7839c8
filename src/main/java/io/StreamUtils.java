/*
 * Copies one stream into another through a buffer, counting the bytes written.
 */
package io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream helpers. */
public final class StreamUtils
{
    /** Copies all bytes, closing both when asked; returns the count. */
    public static final long copy(final InputStream in, final OutputStream out, final boolean close, final int bufferSize) throws IOException {
        // bufferSize must be positive: with an empty buffer read returns 0 and the loop never
        // ends, and a negative size throws.
        final byte[] buffer = new byte[bufferSize];
        long count = 0;
        try {
            for (int n; (n = in.read(buffer)) != -1; count += n) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closing sits in finally, so with close set both streams are closed after a failed
            // copy too.
            if (close) {
                in.close();
                out.close();
            }
        }
        return count;
    }
}
