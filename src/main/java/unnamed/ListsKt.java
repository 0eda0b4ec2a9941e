/*
 * Static list helper; Collections.singletonList accepts a null element and rejects any change to
 * the list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List helpers.
 */
public final class ListsKt {
    /** An immutable list of the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
