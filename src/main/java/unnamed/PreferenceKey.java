/*
 * Wraps a preference name as a key object whose name is fixed at construction.
 */
package unnamed;

/** The key of a stored preference. */
public class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }
}
