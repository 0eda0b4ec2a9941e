/*
 * Holds only a constant transaction code, 0; the private constructor prevents instances.
 */
package unnamed;

/** The local side of AccountAccessor: its transaction code. */
public final class AccountAccessorStub {
    public static final int code = 0;

    private AccountAccessorStub() {
    }
}
