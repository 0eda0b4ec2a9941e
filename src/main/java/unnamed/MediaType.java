package unnamed;

import java.nio.charset.Charset;

/** A content type such as "text/plain; charset=utf-8", with the charset it names, if any. */
public final class MediaType {
    public final String text;
    public final String charsetName;

    public MediaType(String text, String charsetName) {
        this.text = text;
        this.charsetName = charsetName;
    }

    /** The named charset, or null when none is named or it is unknown. */
    public static Charset charset(MediaType type) {
        try {
            return type.charsetName == null ? null : Charset.forName(type.charsetName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
