/*
 * Runnable posted with a delay that, when it runs, asks the owner to open the next entry's menu.
 */
package unnamed;

/** Opens the hovered item's sub-menu of a cascading popup after its delay. */
public final class SubMenuRunnable implements Runnable {
    public final WrapperDispatcher owner;
    public final MenuEntry next;
    public final MenuEvent item;
    public final Result menu;
    public final int kind;

    public SubMenuRunnable(WrapperDispatcher owner, MenuEntry next, MenuEvent item, Result menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With no next entry, the run does nothing.
        if (next != null) owner.dispatchMenuOpen(next.menu);
    }
}
