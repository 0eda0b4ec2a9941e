/*
 * Immutable request; the fragment is kept as a plain Object though the constructor accepts only a
 * PictureSelectorFragment.
 */
package unnamed;

/** An album-list load asked for by a picker fragment; refresh selects the all-media album again. */
public final class LoadRequest {
    public final Object fragment;
    public final boolean refresh;

    public LoadRequest(PictureSelectorFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
