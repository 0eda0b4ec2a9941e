/*
 * Abstract per-type field access for booleans, floats and doubles, built around one Unsafe kept
 * for subclasses.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * Field access through Unsafe. Getters take (offset, obj), putters (obj, offset).
 */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;

    public UnsafeAccessorBase(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /**
     * offset is a raw field offset as Unsafe uses it, taken relative to obj.
     */
    public abstract boolean getBoolean(long offset, Object obj);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract float getFloat(long offset, Object obj);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract double getDouble(long offset, Object obj);

    public abstract void putDouble(Object obj, long offset, double value);
}
