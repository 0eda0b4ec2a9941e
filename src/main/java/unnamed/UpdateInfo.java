/*
 * Carries one update's expected SHA-256 digest, typed Object and null until set.
 */
package unnamed;

/** A web-pay resource update: its expected SHA-256. */
public final class UpdateInfo {
    public Object sha256;
}
