/*
 * Something that can be told its load was cancelled.
 */
package unnamed;

public interface Loader {
    void onCancel();
}
