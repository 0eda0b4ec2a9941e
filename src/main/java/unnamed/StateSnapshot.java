/*
 * Copying builds a new map that shares the other snapshot's value objects.
 */
package unnamed;

public final class StateSnapshot {
    public final java.util.HashMap<String, Object> values = new java.util.HashMap<>();

    public StateSnapshot(StateSnapshot other) {
        values.putAll(other.values);
    }
}
