/*
 * Carries only a reference to its owning PictureSelectorFragment, fixed at construction.
 */
package unnamed;

/** What a picker grid item tells when it is tapped: the picker fragment that owns the grid. */
public class SelectionHandler {
    public final PictureSelectorFragment fragment;

    public SelectionHandler(PictureSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
