/*
 * A fixed array of 512 slots plus a head index; both are public and unsynchronized.
 */
package unnamed;

/** A ring of 512 slots (soft references to buffers of one length); head is the newest. */
public final class ReferenceRing {
    public final Object[] slots = new Object[512];
    public int head;
}
