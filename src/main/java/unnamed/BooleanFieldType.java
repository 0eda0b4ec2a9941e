/*
 * Boolean value in the CborValue hierarchy that is ordered, compared and hashed by its major type
 * plus its flag. The major type comes from one fixed byte passed to CborValue.majorTypeOf, and
 * every method here uses that same byte, so all instances share one type code.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanFieldType extends CborValue {
    public final boolean value;

    public BooleanFieldType(boolean value) {
        this.value = value;
    }

    @Override
    public final int majorType() {
        return CborValue.majorTypeOf((byte) -32);
    }

    @Override
    public final int compareTo(Object other) {
        // The other object must be a CborValue. If its major type matches, it must also be a
        // BooleanFieldType, or a cast throws ClassCastException.
        CborValue otherType = (CborValue) other;
        int otherTypeCode = otherType.majorType();
        int typeCode = CborValue.majorTypeOf((byte) -32);
        // same type: false sorts before true
        return (typeCode != otherTypeCode) ? (typeCode - otherType.majorType()) : (Boolean.compare(this.value, ((BooleanFieldType) otherType).value));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (BooleanFieldType.class != other.getClass())
            return false;
        return (this.value == ((BooleanFieldType) other).value);
    }

    @Override
    public final int hashCode() {
        // Combines the constant type code with the flag, so equal instances always hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(CborValue.majorTypeOf((byte) -32)), Boolean.valueOf(this.value)});
    }

    @Override
    public final String toString() {
        return Boolean.toString(this.value);
    }
}
