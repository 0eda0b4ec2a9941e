/*
 * Wraps an HTTP entity whose body is gzip-compressed and exposes that body decompressed.
 * getContent opens a GZIPInputStream over the wrapped entity's stream. writeTo copies that
 * decompressed stream to an output and adds each chunk to a running byte count. The length is
 * reported as -1 because the decompressed size is not known before reading.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

public abstract class GzipDecompressingEntity extends HttpEntityWrapper {
   /**
    * Set only for streaming entities, so repeated getContent calls on them return this same
    * stream.
    */
   public GZIPInputStream gzipStream;
   public long bytesWritten = 0L;

   @Override
   public final InputStream getContent() throws IOException {
      InputStream wrappedStream;
      if (super.wrappedEntity.isStreaming()) {
         if (this.gzipStream == null) {
            wrappedStream = null;

            GZIPInputStream gzip;
            try {
               InputStream baseStream = super.wrappedEntity.getContent();
               wrappedStream = baseStream;
               gzip = new GZIPInputStream(baseStream);
            } catch (IOException exception) {
               Closeables.closeQuietly(wrappedStream);
               throw exception;
            }

            this.gzipStream = gzip;
            return gzip;
         }

         return this.gzipStream;
      } else {
         // Non-streaming entities get a new decompressing stream on each call, and nothing is
         // cached.
         wrappedStream = null;

         try {
            InputStream baseStream = super.wrappedEntity.getContent();
            wrappedStream = baseStream;
            GZIPInputStream gunzipped = new GZIPInputStream(baseStream);
            return gunzipped;
         } catch (IOException exception) {
            Closeables.closeQuietly(wrappedStream);
            throw exception;
         }
      }
   }

   @Override
   public final long getContentLength() {
      return -1L;
   }

   @Override
   public final void writeTo(OutputStream out) throws IOException {
      if (out != null) {
         InputStream inputStream = null;

         try {
            inputStream = this.getContent();
            byte[] buffer = new byte[4096];

            while(true) {
               int read = inputStream.read(buffer);
               if (read == -1) {
                  break;
               }

               out.write(buffer, 0, read);
               // Accumulates over every writeTo call and is not reset by this class.
               this.bytesWritten += (long)read;
            }

            out.flush();
         } finally {
            // The decompressing stream is closed even when a read or a write throws.
            Closeables.closeQuietly(inputStream);
         }
      } else {
         // A null output is handed to InsetsListener.throwIllegalArgument with this message, and
         // no copying takes place.
         InsetsListener.throwIllegalArgument("Output stream may not be null");
      }
   }

   public GzipDecompressingEntity(HttpEntity wrappedEntity) {
      super(wrappedEntity);

      wrappedEntity.getContentLength();
   }
}
