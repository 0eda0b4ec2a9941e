/*
 * Builds a Resources from another instance's assets, display metrics and configuration, and keeps
 * that instance in base.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Resources that stand in front of a context's own, sharing their assets and configuration.
 */
public class WrappedResources extends Resources {
    public final Resources base;

    public WrappedResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        this.base = base;
    }
}
