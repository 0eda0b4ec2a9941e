/*
 * Shared static ObjectIdentifier constants, SET_D through SET_I, each built once when the class is
 * initialized.
 */
package unnamed;

public final class KnownIdentifiers {
    public static final ObjectIdentifier SET_D = new ObjectIdentifier("");
    public static final ObjectIdentifier SET_E = new ObjectIdentifier("");
    public static final ObjectIdentifier SET_F = new ObjectIdentifier("");
    public static final ObjectIdentifier SET_G = new ObjectIdentifier("");
    public static final ObjectIdentifier SET_H = new ObjectIdentifier("");
    public static final ObjectIdentifier SET_I = new ObjectIdentifier("");
}
