/*
 * IncompleteState with no failure: getFailure always returns null, isActive reports the
 * constructor flag, and toString renders Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements IncompleteState {
    public final boolean active;

    public EmptyState(final boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final Failure getFailure() {
        return null;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
