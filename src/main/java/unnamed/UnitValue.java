/*
 * UNIT aliases kotlin.Unit.INSTANCE as a plain Object.
 */
package unnamed;

/** The unit value. */
public final class UnitValue {
    public static final Object UNIT = kotlin.Unit.INSTANCE;
}
