/*
 * Holds one playlist segment's strings. Every field starts empty rather than null, and the
 * two-argument constructor sets only url and info.
 */
package unnamed;

/** One media segment of an .m3u8 playlist: its URI (or local file name), #EXTINF info and key. */
public final class Segment {
    public String url = "";
    public String info = "";
    public String keyURI = "";
    public String keyMethod = "";
    public String iv = "";

    public Segment() {
    }

    public Segment(String url, String info) {
        this.url = url;
        this.info = info;
    }
}
