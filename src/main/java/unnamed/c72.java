/*
 * Holds one string a as a value: equals compares a through AlgorithmNames.areEqual, hashCode
 * hashes a, and b is a shared instance whose a is null.
 */
package unnamed;

import java.util.Arrays;

public final class c72 implements yb {
    public static final c72 b = new c72(null);
    public final String a;

    public c72(String a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof c72)) {
            return false;
        } else {
            c72 other = (c72) object;
            return AlgorithmNames.areEqual(this.a, other.a);
        }
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of the one-element array is 31 plus a's hash, or 31 when a is null.
        return Arrays.hashCode(new Object[]{this.a});
    }
}
