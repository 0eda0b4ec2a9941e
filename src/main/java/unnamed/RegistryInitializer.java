/*
 * Returns a shallow copy of the module list as a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/** Builds the image loader's registry from its modules. */
public final class RegistryInitializer {
    public static Object initialize(com.bumptech.glide.Glide glide, ArrayList modules) {
        return new ArrayList(modules);
    }
}
