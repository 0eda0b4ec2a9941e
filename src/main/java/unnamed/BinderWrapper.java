/*
 * Wraps any object in a binder so it can travel as an IInterface within the process; unwrap
 * returns null for null or for any other interface.
 */
package unnamed;

import android.os.IInterface;

public final class BinderWrapper extends BinderWrapperStub {
    public final Object wrapped;

    public BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(IInterface wrapper) {
        return wrapper instanceof BinderWrapper ? ((BinderWrapper) wrapper).wrapped : null;
    }
}
