/*
 * Holds a stream's resolution, quality label and URL, all "" until filled.
 */
package unnamed;

/** One stream of a master .m3u8 playlist. */
public final class Variant {
    public String resolution = "";
    public String quality = "";
    public String url = "";
}
