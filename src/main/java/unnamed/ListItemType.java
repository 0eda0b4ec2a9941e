/*
 * Enumerates the two row kinds an adapter can show.
 */
package unnamed;

/** Row kinds of BtihListAdapter and WebAdapter. */
public enum ListItemType {
    Btih,
    GetMore
}
