/*
 * Holds one shared h03 constant built from two STRING value types and an empty string.
 */
package unnamed;

public abstract class StringValues
{
    public static final h03 EMPTY;
    
    static {
        final h03 empty = new h03(ValueType.STRING, ValueType.STRING, "");
        EMPTY = empty;
    }
}
