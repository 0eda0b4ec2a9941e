/*
 * BiFunction over byte arrays that returns the existing array when its contents equal the stored
 * value and returns the stored value otherwise, so an equal array keeps its existing instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.BiFunction;

public final class ArrayDeduper implements BiFunction {
    public final byte[] value;

    public ArrayDeduper(byte[] value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object key, Object existing) {
        byte[] bytes = (byte[]) existing;
        byte[] current = this.value;
        if (Arrays.equals(bytes, current)) {
            current = bytes;
        }
        return current;
    }
}
