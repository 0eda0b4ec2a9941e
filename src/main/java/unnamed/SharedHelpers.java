/*
 * Exposes one SharedDefaults instance, built once during class initialization.
 */
package unnamed;

public abstract class SharedHelpers {

    public static final SharedDefaults helper;

    static {
        helper = new SharedDefaults();
    }
}
