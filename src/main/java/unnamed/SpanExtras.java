/*
 * Stacks key/value layers into a chain, where a layer may only be built on a frozen parent, so a
 * parent cannot change after a child is built on it. freeze seals a layer once. hasKey and
 * toString walk from a layer up to the root.
 */
package unnamed;

public abstract class SpanExtras {
    public static final ExtraKey EMPTY_KEY = new ExtraKey();
    public final SpanExtras parent;
    public final ValueMap entries;
    public boolean frozen = false;

    public SpanExtras(SpanExtras parent, ValueMap entries) {
        if (parent != null) {
            Checks.checkState(parent.frozen);
        }

        this.parent = parent;
        this.entries = entries;
    }

    public final SpanExtras freeze() {
        if (!frozen) {
            frozen = true;

            // An empty layer with a parent adds nothing, so freeze returns the parent in its
            // place. A root layer is returned even when it is empty.
            if (parent == null || !entries.isEmpty()) {
                return this;
            }

            // an empty layer is replaced by its parent
            return parent;
        }

        // A repeat call is routed to throwIllegalState.
        Preconditions.throwIllegalState("Already frozen");
        return null;
    }

    public final boolean hasKey() {
        if (!entries.containsKey(EMPTY_KEY)) {
            return parent != null && parent.hasKey();
        }

        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanExtras<");
        SpanExtras cursor = this;

        while (cursor != null) {
            // Values of this layer print first, then each ancestor's, so nearer values come first;
            // keys are not shown.
            for (int i = 0; i < cursor.entries.size; ++i) {
                sb.append("[");
                sb.append(cursor.entries.valueAt(i));
                sb.append("], ");
            }

            cursor = cursor.parent;
        }

        sb.append(">");
        return sb.toString();
    }
}
