/*
 * Parses and holds a content type string. parse lower-cases the type and subtype, keeps the last
 * charset parameter, and stores the original text for toString; charset turns that name into a
 * Charset when the runtime knows it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Locale;

/** A parsed content type such as "application/json; charset=utf-8". */
public final class MediaType {
    public static final MediaTypeCompanion companion = new MediaTypeCompanion();

    public final String value;
    public final String type;
    public final String charsetName;

    public MediaType(String value, String type, String charsetName) {
        this.value = value;
        this.type = type;
        this.charsetName = charsetName;
    }

    /** The charset the type names, or null when it names none or an unknown one. */
    public static Charset charset(MediaType mediaType) {
        try {
            // forName's errors for illegal or unsupported names are subclasses of
            // IllegalArgumentException, so both end up as null here.
            return mediaType.charsetName == null ? null : Charset.forName(mediaType.charsetName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static MediaType parse(String value) {
        String[] parts = value.split(";");
        String type = parts[0].trim().toLowerCase(Locale.ROOT);
        // Requires one slash with non-blank text on each side; "text" and "text/ html" both throw.
        if (!type.matches("[^/\\s]+/[^/\\s]+")) {
            throw new IllegalArgumentException("No subtype found for: \"" + value + "\"");
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            // Limit 2 keeps any '=' inside the value, and parameters without '=' are skipped. A
            // later charset overwrites an earlier one, and quotes are stripped, so charset="UTF-8"
            // yields UTF-8.
            String[] kv = parts[i].trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equalsIgnoreCase("charset")) {
                charset = kv[1].trim().replace("\"", "");
            }
        }
        return new MediaType(value, type, charset);
    }

    @Override
    public String toString() {
        return value;
    }
}
