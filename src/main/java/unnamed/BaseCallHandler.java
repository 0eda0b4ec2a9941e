/*
 * Implements copy-on-write for building messages: a subclass must call ensureMutable before each
 * change to instance.
 */
package unnamed;

/**
 * Builds a message of one type. Changes go to instance; after build() hands it out, the next
 * change goes to a copy, so a built message never changes.
 */
public class BaseCallHandler {
    public GeneratedMessageBase instance;
    public boolean built;

    public BaseCallHandler(GeneratedMessageBase defaultInstance) {
        this.instance = defaultInstance.newMutableInstance();
    }

    /** Called before each change. */
    public final void ensureMutable() {
        if (this.built) {
            // Example: build returns A; the next ensureMutable swaps in a copy B, so later edits
            // go to B and A stays as it was handed out.
            this.instance = this.instance.copy();
            this.built = false;
        }
    }

    public final GeneratedMessageBase build() {
        this.built = true;
        return this.instance;
    }
}
