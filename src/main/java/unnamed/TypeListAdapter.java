package unnamed;

/** A list of feed categories (rows open the category, ActionClickListener kind 11). */
public abstract class TypeListAdapter extends BaseListAdapter {
}
