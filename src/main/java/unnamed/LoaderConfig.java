/*
 * Holds the resources, mutable maximum decode dimensions that start at 0, and default display
 * options built from a fresh builder.
 */
package unnamed;

import android.content.res.Resources;

/** The image loader's configuration: resources, the largest decode size (0 = screen) and default options. */
public final class LoaderConfig {
    public final Resources resources;
    public int maxWidth;
    public int maxHeight;
    public DisplayOptions defaultOptions = new DisplayOptions(new DisplayOptionsBuilder());

    public LoaderConfig(Resources resources) {
        this.resources = resources;
    }
}
