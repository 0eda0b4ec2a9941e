/*
 * Holds a value computed on first use by an Initializer, with a sentinel and double-checked
 * locking so later callers read the stored value without locking.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements Serializable {

    public Initializer initializer;
    public final Object lock;
    public volatile Object value;

    public final Object get() {
        Object obj = this.value;
        UninitializedValue uninitialized = UninitializedValue.UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        synchronized (this.lock) {
            Object obj2 = this.value;
            // The second check under the lock keeps a thread that waited for the lock from running
            // the initializer again.
            if (obj2 != uninitialized) {
                return obj2;
            }
            Initializer init = this.initializer;
            Object taskName = init.invoke();
            this.value = taskName;
            // If invoke throws, the sentinel and initializer stay, so the next get tries again.
            this.initializer = null;
            return taskName;
        }
    }

    @Override
    public final String toString() {
        return this.value != UninitializedValue.UNINITIALIZED ? String.valueOf(get()) : "Lazy value not initialized yet.";
    }

    public LazyValue(Initializer initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.UNINITIALIZED;
        this.lock = this;
    }

    /** A lazily parsed message field: its bytes until parsed, then its message. */
    public LiteralByteStringValue byteString;
    public Object message;
}
