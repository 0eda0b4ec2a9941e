package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CommonUtils {
    /** A body of the string's bytes; a type without a charset gets "; charset=utf-8". */
    public static RequestBody createRequestBody(String content, MediaType mediaType) {
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            Charset named = MediaType.charset(mediaType);
            if (named == null) {
                mediaType = MediaTypes.parse(mediaType + "; charset=utf-8");
            } else {
                charset = named;
            }
        }
        byte[] bytes = content.getBytes(charset);
        return new RequestBody(mediaType, bytes.length, bytes);
    }
}
