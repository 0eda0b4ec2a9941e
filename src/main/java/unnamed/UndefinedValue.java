/*
 * Models the script value undefined. It converts to the string "undefined", to NaN and to false,
 * and equals any other UndefinedValue instance. It returns the shared JsValue.UNDEFINED as its
 * primitive, and any function call on it throws IllegalStateException naming the function.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
    @Override
    public final String asString() {
        return "undefined";
    }

    @Override
    public final Double toNumber() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof UndefinedValue;
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final JsValue toPrimitive() {
        return JsValue.UNDEFINED;
    }

    @Override
    public final JsValue callFunction(String name, JsScope scope, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }
}
