/*
 * fonts is typed Object, so readers must cast it; the shown FontFetcher always supplies status 1
 * with an empty list.
 */
package unnamed;

/** What a font provider returned: a status code and a list of FontEntry arrays. */
public final class FamilyResult {
    public final int statusCode;
    public final Object fonts;

    public FamilyResult(int statusCode, Object fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
