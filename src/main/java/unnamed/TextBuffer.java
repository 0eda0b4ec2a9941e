/*
 * Accumulates the shown text, its chunks, a line count starting at 1 and a last index starting at
 * -1.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

/** Text shown so far by a StreamingTextView, and its spannable form. */
public final class TextBuffer {
    public final StringBuilder text = new StringBuilder();
    public final ArrayList<String> chunks = new ArrayList<>();
    public SpannableStringBuilder spannable = new SpannableStringBuilder();
    public int lineCount = 1;
    public int lastIndex = -1;

    /**
     * Makes a fresh copy of text, so spans set on the old spannable are dropped.
     */
    public final void rebuild() {
        spannable = new SpannableStringBuilder(text);
    }
}
