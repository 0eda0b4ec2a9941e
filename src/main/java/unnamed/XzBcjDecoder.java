/*
 * Decodes a 7z coder's stream by wrapping the input in the XZ for Java stream built from the
 * stored filter options, using the library's default array cache. The length, coder info, byte
 * array and limit parameters are not used.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import org.tukaani.xz.ArrayCache;
import org.tukaani.xz.FilterOptions;

public final class XzBcjDecoder extends StreamDecoder
{
    public final FilterOptions xzInputFactory;
    
    public XzBcjDecoder(final FilterOptions xzInputFactory) {
        super();
        this.xzInputFactory = xzInputFactory;
    }
    
    @Override
    public final InputStream decodeStream(final String archiveName, final InputStream inputStream, final long length, final CoderInfo coder, final byte[] bytes, final int limit) throws IOException {
        try {
            return this.xzInputFactory.getInputStream(inputStream, ArrayCache.getDefaultCache());
        }
        catch (AssertionError assertionError) {
            throw new IOException(StringUtils.concat("BCJ filter used in ", archiveName, " needs XZ for Java > 1.4 - see https://commons.apache.org/proper/commons-compress/limitations.html#7Z"), assertionError);
        }
    }
}
