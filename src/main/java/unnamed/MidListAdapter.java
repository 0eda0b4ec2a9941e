/*
 * Leaves loading to subclasses through reload; midHandler is a public field that is assigned from
 * outside.
 */
package unnamed;

/** A list of device ids; a row hands its id to midHandler, then the list reloads. */
public abstract class MidListAdapter extends BaseListAdapter {
    public MidHandler midHandler;

    /** What a chosen device id is handed to. */
    public interface MidHandler {
        void handle(String mid);
    }

    public abstract void reload();
}
