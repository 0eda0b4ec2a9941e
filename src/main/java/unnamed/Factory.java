/*
 * Instantiable class with one shared DEFAULT instance and no members.
 */
package unnamed;

/** Makes the objects a Client needs; the default one adds nothing. */
public class Factory {
    public static final Factory DEFAULT = new Factory();
}
