/*
 * Sorts by higher count first, then by name.
 */
package unnamed;

/** A compound and how often it came back for a tag; sorted most frequent first, then by name. */
public class TagCount implements Comparable {
    public String name = "";
    public int count;

    @Override
    public final int compareTo(Object o) {
        TagCount other = (TagCount) o;
        // A count of 5 against 3 gives 3 - 5 = -2, so the 5 sorts first.
        if (count != other.count) return other.count - count;
        return name.compareTo(other.name);
    }
}
