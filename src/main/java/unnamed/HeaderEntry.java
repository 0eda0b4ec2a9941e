/*
 * An immutable name and value pair; neither field is checked for null.
 */
package unnamed;

/** One extra request header of a download. */
public final class HeaderEntry {
    public final String name;
    public final String value;

    public HeaderEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
