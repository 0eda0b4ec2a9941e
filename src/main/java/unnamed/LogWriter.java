/*
 * A Writer that collects characters and sends each finished line to Log.d under the tag
 * "FragmentManager". A newline, flush or close sends what has been collected so far. Characters
 * written without a newline stay buffered until one of those happens.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder mBuilder = new StringBuilder(128);

    public final void flushBuilder() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank log lines.
        if (this.mBuilder.length() > 0) {
            Log.d("FragmentManager", this.mBuilder.toString());
            StringBuilder stringBuilder = this.mBuilder;
            // Empties the buffer in place so the same builder is reused for the next line.
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    @Override
    public final void close() {
        flushBuilder();
    }

    @Override
    public final void flush() {
        flushBuilder();
    }

    @Override
    public final void write(char[] chars, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = chars[offset + i];
            // The newline itself is never stored. For example, writing "ab\ncd" logs "ab" and
            // keeps "cd" buffered.
            if (c == '\n') {
                flushBuilder();
            } else {
                this.mBuilder.append(c);
            }
        }
    }
}
