/*
 * Supplier whose get asks the context for the connectivity service on each call, whatever kind it
 * was built with.
 */
package unnamed;

import android.content.Context;

/** Supplies a system service: kind 5 is the connectivity manager. */
public final class SystemServiceGetter implements ObjectSupplier {
    public final Context context;
    public final int kind;

    public SystemServiceGetter(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
