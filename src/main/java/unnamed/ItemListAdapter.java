/*
 * Base adapter backed by a mutable ArrayList; the count, item lookup and ids all come directly
 * from that list.
 */
package unnamed;

import java.util.ArrayList;

/** A list adapter whose rows are the objects in items, each at its own position. */
public abstract class ItemListAdapter extends BaseListAdapter {
    public final ArrayList items = new ArrayList();

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so an item's id changes when earlier items are inserted or removed.
        return position;
    }
}
