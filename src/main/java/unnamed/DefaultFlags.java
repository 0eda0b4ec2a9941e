/*
 * Holds a constant zero flag, assigned in a static initializer.
 */
package unnamed;

public abstract class DefaultFlags {
    public static final int ZERO_FLAG;

    static {
        ZERO_FLAG = 0;
        System.currentTimeMillis();
    }
}
