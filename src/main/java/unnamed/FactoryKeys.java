/*
 * Holds one string constant, the key named application.
 */
package unnamed;

public final class FactoryKeys {
    public static final String APPLICATION_KEY = "application";
}
