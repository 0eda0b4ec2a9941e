/*
 * Immutable holder of one state's value, set once in the constructor.
 */
package unnamed;

/** One choosable state and its value. */
public final class StateItem {
    public final Object value;

    public StateItem(Object value) {
        this.value = value;
    }
}
