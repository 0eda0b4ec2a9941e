/*
 * Registers itself under DESCRIPTOR at construction, so queryLocalInterface finds it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that carries an object within this process.
 */
public abstract class BinderWrapperStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "unnamed.BinderWrapper";

    public BinderWrapperStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * The local wrapper behind the binder, or null when there is none.
     */
    public static IInterface asInterface(IBinder binder) {
        // In the same process this returns the stub itself; a binder proxy from another process
        // has no local interface and gives null.
        return binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
    }
}
