/*
 * Immutable script string value that converts to number and boolean with JavaScript-style rules
 * and compares by its Java string content.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A script string, with the JavaScript conversions to number and boolean. */
public final class JsString implements JsValue {
    public final String value;

    public JsString(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        return value;
    }

    @Override
    public Double toNumber() {
        // Blank or whitespace-only text converts to 0, as in JavaScript, e.g. "  " gives 0.0.
        if (value.trim().isEmpty()) {
            return 0.0;
        }
        try {
            // Surrounding whitespace is trimmed before parsing, e.g. " 42 " gives 42.0; text that
            // Double cannot parse gives NaN.
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public Boolean toBoolean() {
        // Only the empty string is false; "0" and " " are true, matching JavaScript.
        return !value.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return null;
    }

    @Override
    public JsValue toPrimitive() {
        // A string is already primitive, so it returns itself.
        return this;
    }

    @Override
    public JsValue callFunction(String name, JsScope scope, ArrayList args) {
        // Strings expose no callable members here, so every call throws.
        throw new IllegalArgumentException(name + " is not a function of a string");
    }

    @Override
    public boolean equals(Object other) {
        // Value equality, consistent with hashCode delegating to the same string.
        return other instanceof JsString && ((JsString) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
