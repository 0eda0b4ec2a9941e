/*
 * Gives stream wrappers a public, final clone that turns CloneNotSupportedException into an
 * unchecked RuntimeException.
 */
package unnamed;

public abstract class CloneableStreamWrapper extends StreamWrapper {

    @Override
    public final Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException();
        }
    }
}
