package unnamed;

/**
 * Joins an owner to its saved state; attach runs the owner's callback once.
 */
public final class SavedStateBridge {
    public final SavedStateOwner owner;
    public final Runnable onAttach;
    public boolean attached;

    public SavedStateBridge(SavedStateOwner owner, Runnable onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    public void attach() {
        if (!this.attached) {
            this.attached = true;
            this.onAttach.run();
        }
    }
}
