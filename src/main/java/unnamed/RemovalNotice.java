/*
 * Wraps a removed ListNode and prints it as Removed[node].
 */
package unnamed;

public final class RemovalNotice {
    public final ListNode removed;

    public RemovalNotice(ListNode removed) {
        this.removed = removed;
    }

    public final String toString() {
        return "Removed[" + this.removed + "]";
    }
}
