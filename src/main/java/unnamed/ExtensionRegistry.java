/*
 * Pairs a set of extensions with the hub that serves them; both are stored as given.
 */
package unnamed;

import java.util.Set;

/** The extensions found for a component, with the hub that serves them. */
public final class ExtensionRegistry {
    public final Set extensions;
    public final PChatCallbackHub hub;

    public ExtensionRegistry(Set extensions, PChatCallbackHub hub) {
        this.extensions = extensions;
        this.hub = hub;
    }
}
