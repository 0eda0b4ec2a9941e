/*
 * Registers an ImageIO input-stream provider for ReadableByteChannel sources, so images can be
 * read from a channel. It adapts the channel to an InputStream and wraps that in a file-cached or
 * memory-cached ImageInputStream, chosen by the caller's useCache flag.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Locale;

import javax.imageio.spi.ImageInputStreamSpi;
import javax.imageio.stream.FileCacheImageInputStream;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class ChannelImageInputStreamSpi extends ImageInputStreamSpi {
  public ChannelImageInputStreamSpi() {
    // The third argument declares ReadableByteChannel as the input class this provider accepts.
    super(SpiInfo.vendorName, SpiInfo.version, ReadableByteChannel.class);
  }

  @Override
  public ImageInputStream createInputStreamInstance(Object input, boolean useCache, File cacheDir) throws IOException {
    // The input is cast directly, so anything other than a ReadableByteChannel fails with
    // ClassCastException.
    InputStream stream = Channels.newInputStream((ReadableByteChannel) input);
    // File caching spills buffered bytes into cacheDir; memory caching keeps them on the heap.
    return useCache
        ? new FileCacheImageInputStream(stream, cacheDir)
        : new MemoryCacheImageInputStream(stream);
  }

  @Override
  public String getDescription(Locale locale) {
    return "ImageInputStream provider for ReadableByteChannel";
  }

}
