/*
 * Holds a credential's type, raw id bytes and transport list, exactly as passed in.
 */
package unnamed;

import java.util.List;

/**
 * A credential's type, id and transports, as read by CredentialCreator.
 */
public final class CredentialDescriptor {
    public final String type;
    public final byte[] id;
    public final List transports;

    /**
     * The array and list are stored by reference, so later changes by the caller show through.
     */
    public CredentialDescriptor(String type, byte[] id, List transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }
}
