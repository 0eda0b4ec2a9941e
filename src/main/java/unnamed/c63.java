/*
 * Wraps an IBinder as an AidlProxy with the given descriptor and transaction code, typed as xv0
 * and adding nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class c63 extends AidlProxy implements xv0 {

    public c63(IBinder iBinder, String descriptor, int transaction) {
        super(iBinder, descriptor, transaction);
    }

}
