/*
 * Stores headers as two parallel lists that are kept in step by index.
 */
package unnamed;

import java.util.ArrayList;

/** Response headers in arrival order; a name may repeat. */
public final class HttpHeaders {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<String> values = new ArrayList<>();

    public final int size() {
        return names.size();
    }

    public final String get(String name) {
        // The search runs from the end and ignores case, so the last match wins: with Set-Cookie
        // then set-cookie, get("SET-COOKIE") returns the second value.
        for (int i = names.size() - 1; i >= 0; i--) {
            if (names.get(i).equalsIgnoreCase(name)) return values.get(i);
        }
        return null;
    }
}
