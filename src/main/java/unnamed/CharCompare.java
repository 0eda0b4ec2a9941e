/*
 * Compares two chars exactly or, when asked, regardless of case.
 */
package unnamed;

/**
 * Char comparison that may ignore case.
 */
public final class CharCompare {
    public static boolean charEquals(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperA = Character.toUpperCase(a);
        char upperB = Character.toUpperCase(b);
        // Lower-casing the upper forms too catches letters whose upper forms differ but whose
        // lower forms match.
        return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(upperB);
    }
}
