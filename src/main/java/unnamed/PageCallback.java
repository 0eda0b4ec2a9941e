/*
 * Declares how one page of media items is delivered together with a flag.
 */
package unnamed;

import java.util.ArrayList;

/** Receives one page of an album's media and whether the store had rows for it. */
public interface PageCallback {
    void onPageLoaded(ArrayList items, boolean hasMore);
}
