/*
 * Runs a timer thread that calls disconnect on an AdIdClient when the timeout passes, unless the
 * latch is counted down first. The thread starts itself from the constructor and holds the client
 * only through a weak reference, so it never keeps a collected client alive.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AutoDisconnectThread extends Thread {

    public final CountDownLatch disconnectLatch;
    public final WeakReference ownerRef;
    public final long timeoutMillis;

    public AutoDisconnectThread(AdIdClient owner, long timeout) {
        super("AdIdClientAutoDisconnectThread");
        this.ownerRef = new WeakReference(owner);
        this.timeoutMillis = timeout;
        this.disconnectLatch = new CountDownLatch(1);
        start();
    }

    @Override
    public final void run() {
        Reference autoDisconnectRef = this.ownerRef;
        try {
            // await returns true only when the latch reached zero before the timeout, and that
            // case skips the disconnect.
            if (this.disconnectLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            AdIdClient owner = (AdIdClient) autoDisconnectRef.get();
            if (owner != null) {
                owner.disconnect();
            }
        } catch (InterruptedException e) {
            AdIdClient owner2 = (AdIdClient) autoDisconnectRef.get();
            if (owner2 != null) {
                owner2.disconnect();
            }
        }
    }
}
