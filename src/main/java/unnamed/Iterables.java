/*
 * Capacity hint for copying an Iterable, exact for collections.
 */
package unnamed;

import java.util.Collection;

/**
 * Iterable helpers.
 */
public final class Iterables {
    /** The size of a Collection, else 10 (a first guess for a list's capacity). */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
