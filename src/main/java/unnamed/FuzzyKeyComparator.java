/*
 * Only the last '_' splits a key, so "a_b_1" and "a_b_2" both compare as "a_b" and are equal; a
 * key without '_' is compared whole.
 */
package unnamed;

/** Treats keys as equal when they name the same image, ignoring the size suffix after '_'. */
public final class FuzzyKeyComparator implements java.util.Comparator<String> {
    @Override
    public int compare(String a, String b) {
        int i = a.lastIndexOf('_');
        int j = b.lastIndexOf('_');
        return (i < 0 ? a : a.substring(0, i)).compareTo(j < 0 ? b : b.substring(0, j));
    }
}
