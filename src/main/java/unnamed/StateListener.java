/*
 * Callback given the new state number together with its StateItem.
 */
package unnamed;

/** Told that a state changed to an item. */
public interface StateListener {
    void onStateChanged(int newState, StateItem state);
}
