/*
 * Callback with no arguments; implementations learn only that an append happened.
 */
package unnamed;

/** Told after each piece of text a StreamingTextView shows. */
public interface TextListener {
    void onAppend();
}
