/*
 * Handles messages whose what is 1 by recycling the Resource in obj and returning true. Any other
 * message returns false, so the Handler goes on to handle it normally.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class RecycleMessageCallback implements Handler.Callback {
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((Resource) message.obj).recycle();
        return true;
    }
}
