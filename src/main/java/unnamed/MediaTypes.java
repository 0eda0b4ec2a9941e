package unnamed;

import java.util.Locale;

/** Parses content types. */
public final class MediaTypes {
    private MediaTypes() {
    }

    /** Parses "type/subtype" with optional ";name=value" parameters; throws on a malformed type. */
    public static MediaType parse(String text) {
        String[] parts = text.split(";");
        String type = parts[0].trim();
        int slash = type.indexOf('/');
        if (slash <= 0 || slash == type.length() - 1) {
            throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("=", 2);
            if (pair.length == 2 && pair[0].trim().toLowerCase(Locale.ROOT).equals("charset")) {
                charset = pair[1].trim().replace("\"", "");
            }
        }
        return new MediaType(text, charset);
    }
}
