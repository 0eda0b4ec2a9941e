/*
 * Each call gets a new Bundle, so no metadata is shared between calls.
 */
package unnamed;

public final class ApiMetadataFactory {
    /** Metadata sent with each Identity call (empty). */
    public static android.os.Bundle create() {
        return new android.os.Bundle();
    }
}
