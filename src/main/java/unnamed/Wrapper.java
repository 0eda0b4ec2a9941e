/*
 * Serializable mutable holder for one Object; toString gives "null" when value is null.
 */
package unnamed;

import java.io.Serializable;

public final class Wrapper implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
